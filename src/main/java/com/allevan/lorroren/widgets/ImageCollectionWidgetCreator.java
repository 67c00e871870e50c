/*
 * Returns a new ImageCollectionWidgetInitializer directly as the creator for the image collection
 * key. Unlike the card ad and counter initializers, it resolves nothing from the resolver first.
 */
package com.allevan.lorroren.widgets;

import binding.ParametersHolder;

import com.allevan.lorroren.widgets.initializer.ImageCollectionWidgetInitializer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCollectionWidgetCreator extends Lambda implements Function2 {
    public ImageCollectionWidgetCreator() {
        // Arity 2: the resolver and the parameter holder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentResolver componentResolver = (ComponentResolver) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // Null arguments throw a NullPointerException; the initializer's constructor takes neither
        // argument.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ImageCollectionWidgetInitializer();
    }
}
