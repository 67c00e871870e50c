/*
 * Maps an ImageState to the drawable it carries; INSTANCE is the shared instance passed as the
 * fallback result callback when loading images with options.
 */
package app.ui;

import app.image.ImageState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageResultDrawableFallbackGetter extends Lambda implements Function1 {
    public static final ImageResultDrawableFallbackGetter INSTANCE = new ImageResultDrawableFallbackGetter();

    public ImageResultDrawableFallbackGetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // The argument must be an ImageState, or the cast throws ClassCastException.
        ImageState it = (ImageState) o;
        return it.drawable;
    }
}
