@file:JvmName("ThrottledClickExtensions")

package clicks

import android.view.View

/** Runs onClick on a click, ignoring clicks within intervalMillis of the last one run. */
fun View.setThrottledClickListener(intervalMillis: Long, onClick: () -> Unit) =
    throttle.setThrottledClickListener(this, intervalMillis, onClick)
