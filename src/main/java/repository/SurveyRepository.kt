package repository

import androidx.lifecycle.ViewModel
import app.localstorage.LocalStorageResolver
import app.pelvalia.attendee.AttendeeService
import com.allevan.pelvalia.localstorage.pelvaliaStorage

/**
 * The survey screen's state: the cookies that identify the registered attendee to the survey
 * page, and the work to undo when the view model goes ([cleanupHandler], run and emptied in
 * onCleared).
 */
class SurveyRepository(
    private val storage: LocalStorageResolver,
    private val attendeeService: AttendeeService,
) : ViewModel() {

    val cleanupHandler: MutableList<Runnable> = ArrayList()

    /**
     * `attendee_id=<id>; email=<email>; token=<token>` for the registered attendee (only the parts
     * that are known); empty without a registration.
     */
    val cookies: String
        get() {
            val pelvalia = storage.scope.pelvaliaStorage()
            val parts = listOf(
                "attendee_id" to pelvalia.userId.value,
                "email" to attendeeService.state.value?.attendee?.email,
                "token" to pelvalia.authToken.value,
            )
            return parts.filter { !it.second.isNullOrBlank() }.joinToString("; ") { "${it.first}=${it.second}" }
        }

    override fun onCleared() {
        cleanupHandler.forEach { it.run() }
        cleanupHandler.clear()
        super.onCleared()
    }
}
