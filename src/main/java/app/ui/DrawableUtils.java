/*
 * Holds a main-thread Handler, built by MainHandlerFactory on first use, and converts drawable
 * intrinsic sizes.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import support.LazyFactory;
import support.SizeFactory;

public final class DrawableUtils {
    public static final Lazy mainHandler$delegate = LazyFactory.lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory.INSTANCE);

    public static final long getIntrinsicSize(Drawable drawable) {
        // A negative intrinsic dimension, which a drawable reports when it has no intrinsic size,
        // yields the fallback l0.f_2.c.
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            return l0.f_2.c;
        }
        return SizeFactory.size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
