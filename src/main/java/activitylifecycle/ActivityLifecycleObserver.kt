package activitylifecycle

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Knows the activity that is started (between its onStart and onStop), for code that needs the
 * visible activity.
 */
class ActivityLifecycleObserver {

    private val started = MutableStateFlow<Activity?>(null)

    val activity: StateFlow<Activity?>
        get() = started

    fun register(activity: Activity) {
        started.value = activity
    }

    /** Forgets the activity unless another one was started meanwhile. */
    fun unregister(activity: Activity) {
        started.compareAndSet(activity, null)
    }
}
