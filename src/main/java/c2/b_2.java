package c2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Joins androidx.core.graphics.drawable.DrawableKt: a is toBitmap with the default (null) config.
 */
public final class b_2 {
    private b_2() {
    }

    public static Bitmap a(Drawable drawable, int width, int height) {
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, width, height, null);
    }
}
