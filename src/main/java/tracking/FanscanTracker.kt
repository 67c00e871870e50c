package tracking

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The check-ins (Elvetix, "Fanscan") made in this run of the app: for each module id scanned, whether
 * its last check-in was accepted.
 */
class FanscanTracker {

    private val results = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    val checkIns: StateFlow<Map<String, Boolean>> get() = results

    fun onCheckIn(moduleId: String, accepted: Boolean) {
        results.value = results.value + (moduleId to accepted)
    }

    fun isCheckedIn(moduleId: String): Boolean = results.value[moduleId] == true
}
