/*
 * Drawable callback that links a drawable to its DrawableWrapper. An invalidation bumps the
 * wrapper's generation state and refreshes its size state, so code reading those states sees the
 * change. Scheduling and unscheduling go through the main-thread Handler held in DrawableUtils.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableCallback implements Drawable.Callback {
    public final DrawableWrapper owner;

    public DrawableCallback(DrawableWrapper drawableWrapper) {
        this.owner = drawableWrapper;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        DrawableWrapper drawableWrapper = this.owner;
        // The size is recomputed from the wrapper's own drawable, not from the drawable passed in.
        drawableWrapper.generation.setValue(((Number) drawableWrapper.generation.getValue()).intValue() + 1);
        drawableWrapper.size.setValue(new l0.f_2(DrawableUtils.getIntrinsicSize(drawableWrapper.drawable)));
    }

    /**
     * Here when is an uptime in milliseconds, which is what postAtTime expects, so each frame runs
     * at the time the drawable requested.
     */
    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) DrawableUtils.mainHandler$delegate.getValue()).postAtTime(runnable, when);
    }

    /**
     * removeCallbacks drops every pending post of this runnable on the shared main handler.
     */
    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) DrawableUtils.mainHandler$delegate.getValue()).removeCallbacks(runnable);
    }
}
