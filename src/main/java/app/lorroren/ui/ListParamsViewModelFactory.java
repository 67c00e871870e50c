/*
 * A zero-argument function that produces a ViewModelProvider.Factory. It asks the app container
 * for a ViewModelFactory and passes it the parameters built by the wrapped producer at that
 * moment.
 */
package app.lorroren.ui;

import androidx.lifecycle.ViewModelProvider;

import app.support.AppUtils2;
import app.ui.ViewModelFactory;

import binding.ParametersHolder;

import gh.ParamsProducer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ListParamsViewModelFactory extends Lambda
        implements Function0 {
    public final Function0<List<Object>> paramsProvider;

    public ListParamsViewModelFactory(ParamsProducer provider) {
        super(0);
        // The cast to Function0 is checked at runtime. The List element type is not checked.
        this.paramsProvider = (Function0<List<Object>>) (Function0) provider;
    }

    @Override
    public final Object invoke() {
        Function0<List<Object>> provider = this.paramsProvider;
        List<Object> list;
        Object[] array;
        // A null producer, a null list, or a null array all fall through to an empty parameter
        // array, so the lookup always receives a holder.
        if (provider == null
                || (list = provider.invoke()) == null
                || (array = ((Collection) list).toArray(new Object[0])) == null) {
            array = new Object[0];
        }
        // A new lookup happens on each invoke. ProviderFactory, bound in LorroRenModule for this
        // class and qualifier, copies the held values into a new ViewModelFactory.
        return (ViewModelProvider.Factory)
                DiHelper.requireResult(
                        AppUtils2.getApp()
                                .get(Reflection.getOrCreateKotlinClass(ViewModelFactory.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(array, array.length))));
    }
}
