package app.pelvalia.attendee

import app.httpclient.DownloadRequest
import app.httpclient.Downloader
import app.localstorage.LocalStorageResolver
import app.localstorage.userEmails
import app.widgets2.LazyProvider
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.setState
import com.allevan.pelvalia.localstorage.PelvaliaState
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import com.allevan.pelvalia.services.attendee.ApiAttendee
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import registration.RegistrationConfigurationHolder
import remotestate.RemoteStateSink
import kotlin.jvm.internal.Ref

/**
 * Loads the registered attendee from the Pelvalia API (apiUrl of the registration configuration):
 * `GET {apiUrl}attendee/{attendeeId}` (an ApiAttendee) and `GET {apiUrl}attendee/{attendeeId}/answers`
 * (a JSON object of answers by key), both with `Authorization: Bearer <stored token>`.
 * PelvaliaLoader turns the two bodies into the published [PelvaliaState]. The storage and token
 * are those of the current project, read at each use.
 */
class ConcreteAttendeeService(
    private val httpClient: Downloader,
    @JvmField val json: Json,
    private val localStorage: LazyProvider<LocalStorageResolver>,
    private val configurationHolder: RegistrationConfigurationHolder,
    private val remoteState: RemoteStateSink,
) : AttendeeService {

    private val storage get() = localStorage.get().scope.pelvaliaStorage()

    /** The Pelvalia API token; cleared when the API answers 401 or 403. */
    @JvmField
    val tokenStore = TokenStore { storage.authToken }

    @Suppress("UNCHECKED_CAST")
    override val state: StateFlow<PelvaliaState?>
        get() = storage.state.stateFlow as StateFlow<PelvaliaState?>

    override fun configuration(): RegistrationConfiguration? = configurationHolder.state.value

    override suspend fun refresh() {
        val attendeeId = storage.userId.value
        val apiUrl = configurationHolder.state.value?.apiUrl
        if (attendeeId.isNullOrBlank() || apiUrl == null) {
            return
        }
        val answers = LinkedHashMap<String, String>()
        val attendee = Ref.ObjectRef<ApiAttendee>()
        combine(
            safePelvaliaRequest("${apiUrl}attendee/$attendeeId"),
            safePelvaliaRequest("${apiUrl}attendee/$attendeeId/answers"),
        ) { attendeeBody, answersBody -> listOf(attendeeBody, answersBody) }
            .collect(PelvaliaLoader<Any>(this, answers, attendee, localStorage.get().storage.userEmails) as FlowCollector<List<ByteArray>>)
    }

    override fun start(scope: CoroutineScope): Job = scope.launch {
        configurationHolder.state.filterNotNull().collect {
            try {
                refresh()
            } catch (e: Exception) {
                app.di.app().logger.error("Pelvalia attendee refresh failed", e)
            }
        }
    }

    override fun clear() {
        publishState(PelvaliaState(isRegistered = false))
    }

    /**
     * Stores the state and sends it as the project's remote state "pelvalia".
     */
    fun publishState(state: PelvaliaState) {
        storage.state.value = state
        remoteState.setState(
            "pelvalia",
            json.encodeToJsonElement(DispatchedPelvaliaState.serializer(), state.toDispatched()),
            RemoteStateEntry.Scope.PROJECT,
            false,
        )
    }

    /**
     * The body of a GET of [url] with the stored token. A failure is handed to
     * PelvaliaRequestErrorHandler (logged; a 401 or 403 forgets the token) and ends the flow
     * without a value.
     */
    @Suppress("UNCHECKED_CAST")
    fun safePelvaliaRequest(url: String): Flow<ByteArray> {
        val request = DownloadRequest.Builder()
            .url(url)
            .header("Authorization", "Bearer ${tokenStore.get() ?: ""}")
            .header("Accept", "application/json")
            .build()
        return httpClient.fetch(request, null)
            .catch(PelvaliaRequestErrorHandler(url, this, null) as suspend FlowCollector<ByteArray>.(Throwable) -> Unit)
    }
}
