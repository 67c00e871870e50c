package app.pelvalia.attendee

import com.allevan.pelvalia.localstorage.PelvaliaState
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * The registered attendee as the Pelvalia API knows them: [refresh] loads the attendee and their
 * custom answers and publishes them as [state] (stored in the project's pelvalia storage and sent
 * as the remote state "pelvalia").
 */
interface AttendeeService {

    /** The loaded registration configuration (recipe "Pelvalia.Registration"); null before one is loaded. */
    fun configuration(): RegistrationConfiguration?

    /** The last published state; null before anything was loaded for this registration. */
    val state: StateFlow<PelvaliaState?>

    /**
     * Loads the registered attendee. Does nothing when the device is not registered or no
     * registration configuration is loaded; request failures are logged and keep the last state.
     */
    suspend fun refresh()

    /** Refreshes the attendee in [scope] each time a registration configuration is loaded. */
    fun start(scope: CoroutineScope): Job

    /** Publishes the unregistered state (an empty state with isRegistered false). */
    fun clear()
}
