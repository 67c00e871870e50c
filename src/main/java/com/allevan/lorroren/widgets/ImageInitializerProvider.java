/*
 * Builds the creator registered for the card ad key. It resolves the ImageService under the Unit
 * qualifier, which WidgetsModule binds as a singleton, and passes it through
 * ImageInitializerFactory to construct a CardAdWidgetInitializer.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import imageservice.ImageService;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ImageInitializerProvider extends Lambda implements Function2 {
    public ImageInitializerProvider() {
        // Arity 2: the resolver and the parameter holder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The ImageService lookup passes a new empty ParametersHolder, so parameters given to this
        // creator are not forwarded to it.
        return ImageInitializerFactory.INSTANCE.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(ImageService.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
