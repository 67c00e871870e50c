package coordinator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localstorage.LocalStorage
import app.pelvalia.attendee.AttendeeService
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.setState
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import com.allevan.pelvalia.models.Registration
import com.allevan.pelvalia.registration.ixvarix.ConcreteIxvaRix
import com.allevan.pelvalia.registration.ixvarix.Response
import com.allevan.pelvalia.registration.model.RegistrationData
import com.allevan.pelvalia.registration.model.RegistrationResponse
import ixvarix.IxvaRix
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import manager.ThuziRegistrationManager
import remotestate.RemoteStateDispatcher
import app.di.app
import app.di.get

/**
 * Registers this device for the project's Pelvalia attendee. The registration page posts
 * `{"type": "registration", "data": RegistrationData}`; the attendee id, token, QR code and first
 * name are stored, the badges path is set from the registration configuration, the remote state
 * "pelvalia" says the device is registered, the attendee is loaded and the app re-evaluates what
 * depends on the registration.
 */
class RegistrationCoordinator(
    private val remoteStateDispatcher: RemoteStateDispatcher,
    private val registrationManager: ThuziRegistrationManager,
    private val localStorage: LocalStorage,
    private val attendeeService: AttendeeService,
    private val ixvaRix: IxvaRix,
) : ViewModel() {

    private val storage = localStorage.scope.pelvaliaStorage()

    private val registered = MutableStateFlow(storage.isRegistered())

    /** Whether this device is registered; follows registrations made here. */
    val isRegistered: StateFlow<Boolean> get() = registered

    /**
     * Handles a message of the registration page. Returns whether it was a registration.
     */
    fun onMessage(message: String): Boolean {
        val response = try {
            get<Json>().decodeFromString(RegistrationResponse.serializer(), message)
        } catch (e: Exception) {
            app().logger.error("Unreadable registration message $message", e)
            return false
        }
        if (response.type != REGISTRATION_MESSAGE) {
            return false
        }
        val data = try {
            get<Json>().decodeFromJsonElement(RegistrationData.serializer(), response.data)
        } catch (e: Exception) {
            app().logger.error("Unreadable registration $message", e)
            return false
        }
        // An onboarding page closes as soon as the device is registered (clearing this view model);
        // loading the attendee and rebuilding the root layout still have to run.
        viewModelScope.launch(NonCancellable) { register(data) }
        return true
    }

    /**
     * Stores the registration and tells the app. A registration without an attendee id is ignored.
     */
    suspend fun register(data: RegistrationData): Boolean {
        val attendeeId = data.attendeeId
        if (attendeeId.isNullOrBlank()) {
            return false
        }
        storage.authToken.value = data.authToken
        storage.authTokenExpiresOn.value = data.authTokenExpiresOn
        storage.qrCode.value = data.qrCode.orEmpty()
        storage.firstName.value = data.attendee?.firstName.orEmpty()
        completeRegistration(attendeeId)
        return true
    }

    /**
     * Copies a registration made under another brand (another project of this app with a stored
     * attendee) when this project has none and the configuration names the import API. Returns
     * whether the device is registered afterwards.
     */
    suspend fun importRegistration(): Boolean {
        if (storage.isRegistered()) {
            return true
        }
        val configuration = attendeeService.configuration() ?: return false
        val multievent = configuration.multievent ?: return false
        val brandKey = configuration.brandKey ?: return false
        val oldUserId = otherProjectsUserId() ?: return false
        val response = try {
            ixvaRix.copy(multievent, brandKey, oldUserId)
        } catch (e: Exception) {
            app().logger.error("Registration import failed", e)
            null
        }
        val copied = (response as? Response.Success)?.value as? ConcreteIxvaRix.CopyResponse ?: return false
        storage.authToken.value = copied.authToken
        completeRegistration(oldUserId)
        return true
    }

    /** Forgets this device's registration. */
    suspend fun unregister() {
        storage.clear()
        registered.value = false
        attendeeService.clear()
        registrationManager.onRegistrationChanged(false)
    }

    private suspend fun completeRegistration(attendeeId: String) {
        storage.userId.value = attendeeId
        attendeeService.configuration()?.let {
            storage.badgesPath.value = it.badgesPath.replace("{attendeeId}", attendeeId)
        }
        registered.value = true
        remoteStateDispatcher.setState(
            "pelvalia",
            get<Json>().encodeToJsonElement(
                DispatchedPelvaliaState.serializer(),
                DispatchedPelvaliaState(registration = Registration(true)),
            ),
            RemoteStateEntry.Scope.PROJECT,
            true,
        )
        attendeeService.refresh()
        registrationManager.onRegistrationChanged(true)
    }

    /** The attendee registered in another project of the app (another brand), if any. */
    private fun otherProjectsUserId(): String? {
        val keys = try {
            get<app.content.coroutines.ContentCatalog>().keys
        } catch (e: Exception) {
            app().logger.error("No content catalog to look for another registration", e)
            return null
        }
        return keys
            .firstNotNullOfOrNull { key ->
                localStorage.withProject(key).scope.pelvaliaStorage().userId.value?.takeIf { it.isNotBlank() }
            }
    }

    companion object {
        const val REGISTRATION_MESSAGE = "registration"
    }
}
