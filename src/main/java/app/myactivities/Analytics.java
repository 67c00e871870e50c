package app.myactivities;

import android.graphics.drawable.Drawable;

import app.image.ImageState;

import kotlin.jvm.functions.Function1;

/**
 * What the image loading of app.ui.UIBindsKt reports to.
 */
public final class Analytics {

    private Analytics() {
    }

    /** Gets each state of a loading image and returns the drawable to show for it. */
    public interface ResultListener extends Function1<ImageState, Drawable> {
    }
}
