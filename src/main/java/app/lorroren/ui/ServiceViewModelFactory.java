/*
 * A zero-argument function that asks the app container for a ViewModelFactory with an empty
 * parameter holder on every call. The lookup matches the binding registered in LorroRenModule, so
 * ProviderFactory creates a new factory with no values.
 */
package app.lorroren.ui;

import androidx.lifecycle.ViewModelProvider;

import app.support.AppUtils2;
import app.ui.ViewModelFactory;

import binding.ParametersHolder;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ServiceViewModelFactory extends Lambda implements Function0 {
    public ServiceViewModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // An empty array is used because this factory passes no construction parameters.
        Object[] objArr = new Object[0];
        return (ViewModelProvider.Factory) DiHelper.requireResult(AppUtils2.getApp().get(Reflection.getOrCreateKotlinClass(ViewModelFactory.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(objArr, objArr.length))));
    }
}
