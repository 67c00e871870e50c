/*
 * Adapts an Android Drawable to the p0.b_2 drawing contract, keeping its size and a generation
 * counter in Compose MutableState. DrawableCallback updates both states whenever the drawable
 * invalidates, and h reads the counter so that drawing depends on it. a attaches that callback,
 * makes the drawable visible and starts any animation; c and b undo this. a therefore has to run
 * before invalidations can reach the states.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableState;

import exceptions.UnexpectedCaseException;

import injection.DiHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mathutil.MathUtils;

import state.Await;

import x.t2;

public final class DrawableWrapper extends p0.b_2 implements t2 {
    public final zl.m_2 callbackLazy;
    public final Drawable drawable;
    public final MutableState generation;
    public final MutableState size;

    public DrawableWrapper(Drawable drawable) {
        this.drawable = drawable;
        this.generation = Await.mutableStateOf(0);
        this.size = Await.mutableStateOf(new l0.f_2(DrawableUtils.getIntrinsicSize(drawable)));
        final class CallbackFactory extends Lambda implements Function0 {
            CallbackFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new DrawableCallback(DrawableWrapper.this);
            }
        }
        // The callback is made only through this factory, which captures this wrapper so that
        // invalidations update its states.
        CallbackFactory callbackFactory = new CallbackFactory();
        this.callbackLazy = new zl.m_2(callbackFactory);
        // Drawables without an intrinsic size keep their bounds until h sets them from the draw
        // scope.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final long g() {
        // Reads the size state, which DrawableCallback refreshes on each invalidation.
        return ((l0.f_2) this.size.getValue()).a;
    }

    @Override
    public final void c() {
        // Stopping the animation, hiding the drawable and clearing its callback keep it from
        // posting frames or invalidating this wrapper.
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final boolean d(float f) {
        // The alpha fraction is scaled to 0..255 and clamped: 0.2 gives 51, and 1.5 would give
        // 382, which becomes 255.
        this.drawable.setAlpha(DiHelper.coerceIn(MathUtils.roundToInt(f * 255), 0, 255));
        return true;
    }

    @Override
    public final boolean e() {
        // Removes any color filter and reports the request as handled.
        this.drawable.setColorFilter(null);
        return true;
    }

    @Override
    public final void f(androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Compose's Ltr and Rtl, ordinals 0 and 1, map to View's LAYOUT_DIRECTION_LTR and
        // LAYOUT_DIRECTION_RTL; any other ordinal throws.
        int ordinal = layoutDirection.ordinal();
        int direction;
        if (ordinal != 0) {
            direction = 1;
            if (ordinal != 1) {
                throw new UnexpectedCaseException(3);
            }
        } else {
            direction = 0;
        }
        this.drawable.setLayoutDirection(direction);
    }

    @Override
    public final void h(o0.e_2 drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        m0.h_2 canvas = drawScope.J().f();
        // Reading the generation state ties redraws to drawable invalidations.
        ((Number) this.generation.getValue()).intValue();
        int width = MathUtils.roundToInt(l0.f_2.c(drawScope.e()));
        int height = MathUtils.roundToInt(l0.f_2.b(drawScope.e()));
        Drawable drawable = this.drawable;
        // Bounds follow the draw scope on every draw, replacing the intrinsic bounds set in the
        // constructor.
        drawable.setBounds(0, 0, width, height);
        try {
            // i and g bracket the draw, and the finally keeps them paired even if draw throws.
            canvas.i();
            Canvas emptyCanvas = m0.b_2.a;
            drawable.draw(((m0.a_2) canvas).a);
        } finally {
            canvas.g();
        }
    }

    @Override
    public final void b() {
        c();
    }

    @Override
    public final void a() {
        Drawable drawable = this.drawable;
        // The callback is set before setVisible, because a restart there can start an animation
        // that immediately schedules frames through it.
        drawable.setCallback((Drawable.Callback) this.callbackLazy.getValue());
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
