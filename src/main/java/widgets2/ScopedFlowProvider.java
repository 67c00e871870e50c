/*
 * Deferred lookup that asks the stored scope, used as a component resolver, for a StringResolver.
 * It passes the stored qualifier and a copy of the stored arguments as parameters, then returns
 * the result through DiHelper.unwrap. Each invoke repeats the lookup, with no caching in this
 * class.
 */
package widgets2;

import java.util.Arrays;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import injection.DiHelper;

import kotlin.reflect.KClass;

import app.localization.StringResolver;

import zk.AppCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ScopedFlowProvider extends Lambda implements Function0 {
    public final ComponentResolver container;
    public final Object[] args;
    public final Object qualifier;

    public ScopedFlowProvider(AppCoroutineScope scope, Unit unit, Object[] objArr) {
        super(0);
        // The scope given here is the resolver that every later lookup goes through.
        this.container = scope;
        this.qualifier = unit;
        this.args = objArr;
    }

    @Override
    public final Object invoke() {
        ComponentResolver componentResolver = this.container;
        KClass kClassRef = Reflection.getOrCreateKotlinClass(StringResolver.class);
        // Arrays.copyOf gives the parameters their own array, so later writes to args don't reach
        // them; a null args array throws here.
        ParametersHolder parametersHolder = new ParametersHolder(Arrays.copyOf(this.args, this.args.length));
        ComponentResolver context = componentResolver;
        final Object qualifier = this.qualifier;
        KClass primaryType = kClassRef;
        final ParametersHolder parameters = parametersHolder;
        return DiHelper.unwrap(context.resolve(primaryType, qualifier, parameters));
    }
}
