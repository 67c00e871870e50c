/*
 * Deferred lookup of StringResolver. The scope, qualifier and arguments captured in the
 * constructor are used only when b runs, which resolves the binding with a fresh copy of the
 * stored arguments. Nothing is cached, so each call repeats the lookup.
 */
package ui.textonimage;

import java.util.Arrays;

import zk.AppCoroutineScope;

import binding.ParametersHolder;

import injection.DiHelper;

import resolution.ComponentResolver;

import app.localization.StringResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda implements lm.a_2 {
    public final ComponentResolver descriptor;
    public final Object qualifier;
    public final Object[] params;

    public ProviderLambda(AppCoroutineScope scope, Unit unit, Object[] args) {
        super(0);
        this.descriptor = scope;
        this.qualifier = unit;
        this.params = args;
    }

    @Override
    public final Object b() {
        return DiHelper.unwrap(this.descriptor.get(Reflection.getOrCreateKotlinClass(StringResolver.class), this.qualifier, new ParametersHolder(Arrays.copyOf(this.params, this.params.length))));
    }
}
