/*
 * Touch handler for an image collection item that plays the press feedback animation on the
 * captured ConstraintLayout for each motion event it receives.
 */
package com.allevan.lorroren.widgets.ui.imagecollectionwidget;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ViewUtilsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayoutTouchListener extends Lambda implements Function2 {
    public final ConstraintLayout $itemLayout;
    public LayoutTouchListener(ConstraintLayout constraintLayout) {
        super(2);
        $itemLayout = constraintLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The view argument is only null-checked; the feedback always targets the captured layout.
        Intrinsics.checkNotNullParameter((View) obj, "<anonymous parameter 0>");
        MotionEvent motionEvent = (MotionEvent) obj2;
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        ConstraintLayout constraintLayout = $itemLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "$this_with");
        ViewUtilsKt.animatePressFeedback(constraintLayout, motionEvent);
        // Returning false leaves the event unconsumed, so further handling of the same touch can
        // still happen.
        return false;
    }
}
