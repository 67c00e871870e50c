package c2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Joins androidx.core.graphics.drawable.DrawableKt: toBitmap with the default (null) config.
 */
public final class DrawableKt {
    private DrawableKt() {
    }

    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, width, height, null);
    }
}
