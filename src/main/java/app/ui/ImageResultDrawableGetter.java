/*
 * Maps an ImageState to the drawable it carries; INSTANCE is the shared default result callback
 * used by setImageFrom.
 */
package app.ui;

import app.image.ImageState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageResultDrawableGetter extends Lambda implements Function1 {
    public static final ImageResultDrawableGetter INSTANCE = new ImageResultDrawableGetter();

    public ImageResultDrawableGetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // The argument must be an ImageState; its drawable field is returned unchanged.
        ImageState it = (ImageState) o;
        return it.drawable;
    }
}
