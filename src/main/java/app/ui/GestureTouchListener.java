/*
 * Touch listener that combines a raw touch callback with GestureDetector tap handling. onTouch
 * first passes each event to touchHandler, and only when that returns false does the event reach
 * the detector. The detector's GestureListener forwards single taps, debounced by a one-second
 * window kept in lastSingleTapTime. It also forwards double taps and long presses, whose handlers
 * are set to the no-op singletons.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GestureTouchListener implements View.OnTouchListener {
    /**
     * Minimum gap in milliseconds between handled single taps.
     */
    public final int debounceMillis;
    public final Function1<MotionEvent, Unit> doubleTapHandler;
    public final GestureDetector gestureDetector;
    /**
     * elapsedRealtime of the last handled single tap. It starts at 0, so the first tap passes once
     * the device has been up more than a second.
     */
    public long lastSingleTapTime;
    public final Function1<MotionEvent, Unit> longPressHandler;
    public final Function1<MotionEvent, Unit> singleTapHandler;
    public final Function2<View, MotionEvent, Boolean> touchHandler;

    public GestureTouchListener(Context context, Function2 touchHandler, Function1 singleTapHandler) {
        DoubleTapNoop doubleTapNoop = DoubleTapNoop.INSTANCE;
        LongPressNoop longPressNoop = LongPressNoop.INSTANCE;
        this.touchHandler = touchHandler;
        this.singleTapHandler = singleTapHandler;
        // Double-tap and long-press handlers are fixed to no-ops; only the touch and single-tap
        // handlers come from callers.
        this.doubleTapHandler = doubleTapNoop;
        this.longPressHandler = longPressNoop;
        this.debounceMillis = 1000;
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * onTouchStart runs when a touch starts (the event still goes on to tap detection); onSingleTap
     * runs on each single tap.
     */
    public GestureTouchListener(Context context, final Function0<?> onTouchStart, final Function0<?> onSingleTap) {
        // Both Function0 callbacks are wrapped to fit the Function2 and Function1 that the main
        // constructor takes.
        this(context, new TouchStartHandler(onTouchStart), new SingleTapHandler(onSingleTap));
    }

    static final class TouchStartHandler extends Lambda<Boolean> implements Function2<View, MotionEvent, Boolean> {
        final Function0<?> action;

        TouchStartHandler(Function0<?> action) {
            super(2);
            this.action = action;
        }

        @Override
        public Boolean invoke(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN runs the action; later events of the same gesture pass through
            // untouched.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                action.invoke();
            }
            return Boolean.FALSE;
        }
    }

    static final class SingleTapHandler extends Lambda<Unit> implements Function1<MotionEvent, Unit> {
        final Function0<?> action;

        SingleTapHandler(Function0<?> action) {
            super(1);
            this.action = action;
        }

        @Override
        public Unit invoke(MotionEvent motionEvent) {
            // The MotionEvent is ignored, because the action takes no arguments.
            action.invoke();
            return Unit.INSTANCE;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // The || short-circuits: when touchHandler returns true the detector never sees the event,
        // so taps in that gesture go undetected.
        return this.touchHandler.invoke(view, motionEvent).booleanValue() || this.gestureDetector.onTouchEvent(motionEvent);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public GestureListener() {
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            GestureTouchListener.this.doubleTapHandler.invoke(motionEvent);
            // The super call returns false, so a double tap is not reported as consumed.
            return super.onDoubleTap(motionEvent);
        }

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            // Returning true on down makes onTouch return true for ACTION_DOWN, which keeps the
            // view receiving the rest of the gesture so that taps can be recognised.
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            GestureTouchListener.this.longPressHandler.invoke(motionEvent);
            super.onLongPress(motionEvent);
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            // Taps arriving within the debounce interval of the last handled one are ignored.
            if (SystemClock.elapsedRealtime() - GestureTouchListener.this.lastSingleTapTime > GestureTouchListener.this.debounceMillis) {
                GestureTouchListener.this.singleTapHandler.invoke(motionEvent);
                // The time is recorded only for handled taps, so dropped taps do not extend the
                // window. After a tap at 5000 ms, taps at 5600 and 6100 see gaps of 600 and 1100,
                // and only the second one runs.
                GestureTouchListener.this.lastSingleTapTime = SystemClock.elapsedRealtime();
            }
            return super.onSingleTapUp(motionEvent);
        }
    }
}
