/*
 * Binding lambda that builds a new full-screen media feature each time it is invoked. It resolves
 * an ImageService from the resolver it is given and passes it to the shared constructor reference
 * in FullScreenMediaFactory.
 */
package com.allevan.lorroren.fullscreenmedia;

import imageservice.ImageService;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import injection.DiHelper;

public final class FullScreenMediaBinder extends Lambda implements Function2 {
    public FullScreenMediaBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        // The parameters holder is checked but not otherwise used; the ImageService lookup uses
        // the Unit qualifier and an empty parameter list.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        FullScreenMediaFactory factory = FullScreenMediaFactory.INSTANCE;
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        return factory.invoke(DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), unit, new ParametersHolder(Arrays.copyOf(parameters, 0)))));
    }
}
