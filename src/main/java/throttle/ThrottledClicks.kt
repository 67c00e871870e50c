package throttle

import android.os.SystemClock
import android.view.View

/**
 * Sets [view]'s click listener to [onClick], ignoring taps that come within [intervalMillis] of
 * the last one it ran for (double taps).
 */
fun setThrottledClickListener(view: View, intervalMillis: Long, onClick: () -> Unit) {
    var last = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= intervalMillis) {
            last = now
            onClick()
        }
    }
}
