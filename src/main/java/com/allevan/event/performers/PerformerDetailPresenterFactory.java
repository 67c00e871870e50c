/*
 * Builds a PerformerDetailPresenter for the widget registration in PerformersModule. It resolves
 * the PerformerRepository binding with the Unit qualifier and hands it to
 * PerformerDetailPresenterConstructor.INSTANCE.
 */
package com.allevan.event.performers;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.performers2.PerformerRepository;

import resolution.ComponentResolver;

public final class PerformerDetailPresenterFactory extends Lambda implements Function2 {
    public PerformerDetailPresenterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver resolver = (ComponentResolver) o;
        ParametersHolder params = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(params, "it");
        PerformerDetailPresenterConstructor resolve = PerformerDetailPresenterConstructor.INSTANCE;
        Object[] os = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The caller's params are null-checked but not forwarded; the repository lookup always
        // uses an empty ParametersHolder.
        return resolve.invoke(DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(PerformerRepository.class), unit,
                new ParametersHolder(Arrays.copyOf(os, 0)))));
    }
}
