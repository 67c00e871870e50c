/*
 * Wraps the CardAdWidgetInitializer constructor as a one-argument function that takes an
 * ImageService. ImageInitializerProvider uses the shared INSTANCE to build the card ad widget's
 * initializer.
 */
package com.allevan.lorroren.widgets;

import com.allevan.lorroren.widgets.initializer.CardAdWidgetInitializer;

import imageservice.ImageService;

import kotlin.jvm.functions.Function1;

import mm.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ImageInitializerFactory extends FunctionReferenceImpl implements Function1 {
    public static final ImageInitializerFactory INSTANCE = new ImageInitializerFactory();

    public ImageInitializerFactory() {
        super(1, CardAdWidgetInitializer.class, "<init>", "<init>(Lcom/allevan/lorroren/imageservice/ImageService;)V", 0);
    }

    @Override
    public final Object invoke(Object argument) {
        // A non-ImageService argument fails this cast with a ClassCastException; null passes the
        // cast and is rejected by the check below.
        ImageService imageService = (ImageService) argument;
        Intrinsics.checkNotNullParameter(imageService, "p0");
        return new CardAdWidgetInitializer(imageService);
    }
}
