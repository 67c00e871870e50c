/*
 * Click listener that forwards a click to the action only when at least the interval has passed
 * since the last forwarded click, timed with SystemClock.elapsedRealtime.
 */
package lorroren.ui;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickThrottleListener implements View.OnClickListener {
    public final Function1<View, Unit> action;

    public final int intervalMillis;
    /**
     * Starts at 0, so the first click passes unless the device has been up for less than the
     * interval.
     */
    public long lastClickTime;

    public ClickThrottleListener(
        int i,
        Function1<? super View, Unit> function1) {
        this.intervalMillis = i;
        this.action = (Function1<View, Unit>) function1;
    }

    public ClickThrottleListener(Function1 function1) {
        this.intervalMillis = 1000;
        this.action = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Example with 1000 ms: after a forward at 5000, a click at 5600 is dropped. The dropped
        // click does not update lastClickTime, so a click at 6000 passes.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.action.invoke(view);
    }
}
