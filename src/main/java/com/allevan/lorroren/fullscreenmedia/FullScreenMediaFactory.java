/*
 * Function reference of arity one to the FullScreenMediaFeature constructor, shared through
 * INSTANCE; invoking it casts its argument to ImageService, rejects null, and returns a new
 * feature.
 */
package com.allevan.lorroren.fullscreenmedia;

import imageservice.ImageService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenMediaFactory extends FunctionReferenceImpl implements Function1 {
    public static final FullScreenMediaFactory INSTANCE = new FullScreenMediaFactory();

    public FullScreenMediaFactory() {
        super(1, FullScreenMediaFeature.class, "<init>", "<init>(Lcom/allevan/lorroren/imageservice/ImageService;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of any other type fails here with ClassCastException.
        ImageService imageService = (ImageService) o;
        Intrinsics.checkNotNullParameter(imageService, "p0");
        return new FullScreenMediaFeature(imageService);
    }
}
