/*
 * View helpers: dp and sp to pixel conversion from the system display metrics, inflating and
 * starting animator sets, tinting outline shadows on newer API levels, and shrink-and-restore
 * press feedback driven by touch events.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import injection.DiHelper;
import binding.ParametersHolder;
import nl.AppReviewSettings;
import app.support.AppUtils2;

import com.leap.punkrockbowling.R;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ViewUtilsKt {
    public static final int dpToPx(Number number) {
        // Uses system resources, not the view's context, and truncates toward zero: 10 dp at
        // density 2.625 gives 26.25, which becomes 26.
        return (int) (number.floatValue() * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final void playAnimatorSet(View view, View rootTarget, int animatorRes) {
        Context context = view.getContext();
        if (context != null) {
            Animator it = AnimatorInflater.loadAnimator(context, animatorRes);
            // Animators that are not an AnimatorSet are silently ignored.
            AnimatorSet animatorSet = it instanceof AnimatorSet ? (AnimatorSet) it : null;
            if (animatorSet != null) {
                // All child animations in the set run on rootTarget, which may differ from the
                // view that supplied the context.
                animatorSet.setTarget(rootTarget);
            }
            if (animatorSet != null) {
                animatorSet.start();
            }
        }
    }

    @SuppressLint({"NewApi"})
    public static final void applyOutlineShadowColor(View view, int color) {
        // The API level comes from AppReviewSettings. Outline shadow colors only exist from API
        // 28, so older devices keep the default shadow.
        if (((AppReviewSettings) DiHelper.unwrap(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), Unit.INSTANCE, new ParametersHolder(new Object[0])))).getApiLevel() >= 28) {
            // Forces full alpha: 0x00112233 becomes 0xFF112233.
            int opaqueColor = color | 0xff000000;
            view.setOutlineSpotShadowColor(opaqueColor);
            view.setOutlineAmbientShadowColor(opaqueColor);
        }
    }

    /** The same as applyOutlineShadowColor. */
    public static final void setShadowColor(View view, int color) {
        applyOutlineShadowColor(view, color);
    }

    public static final void animatePressFeedback(View target, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Cancel also restores the
            // size so the view is not left shrunk; moves (2) are ignored.
            case 0:
                playAnimatorSet(target, target, R.animator.reduce_size);
                return;
            case 1:
            case 3:
                playAnimatorSet(target, target, R.animator.regain_size);
                return;
            case 2:
            default:
                return;
        }
    }

    public static final float spToPx(Number number) {
        // scaledDensity includes the user's font scale, and the result is not rounded.
        return number.floatValue() * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
