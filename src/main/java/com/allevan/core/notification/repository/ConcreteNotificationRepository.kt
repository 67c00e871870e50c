package com.allevan.core.notification.repository

import android.content.Context
import android.net.Uri
import app.auth.RequestSigner
import app.content.coroutines.NamedValues
import app.di.diContainer
import app.httpclient.DownloadRequest
import app.httpclient.Downloader
import app.localstorage.LocalStorageResolver
import app.notification2.BackoffCoroutine
import app.notification2.NotificationResult
import app.notification2.PushTokenStore
import app.notification2.RegisterNotificationsCoroutine
import app.secrets.Secrets
import app.secrets.SecretsException
import app.support.logError
import app.support.logInfo
import app.support.notificationStorage
import app.widgets2.LazyProvider
import com.allevan.core.recipe.CoreConfiguration
import core.recipe.CoreConfigurationHolder
import flow.b1_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import permissions.PermissionManager
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps this device's push token registered with the push server of the current project.
 *
 * A registration run ([RegisterNotificationsCoroutine]) sends `PUT <apiUrl>registrations/<project>`
 * with the token, the locale and whether notifications are enabled, after a
 * `DELETE <apiUrl>registrations/<project>` of a stored registration that no longer matches. The
 * apiUrl is the core configuration's notifications.apiUrl; each request is signed with the
 * "notificationApi" secret. A run starts when a token is observed, when a configuration with
 * notification channels arrives and when the permission state changes.
 */
class ConcreteNotificationRepository(
    configurationHolder: CoreConfigurationHolder,
    val httpClient: Downloader,
    private val requestSigner: RequestSigner,
    private val secrets: Secrets,
    private val json: Json,
    projectTagProvider: NamedValues,
    val localStorageProvider: LazyProvider<LocalStorageResolver>,
    val context: Context,
    private val singleThreadScope: CoroutineScope,
    val scope: CoroutineScope,
) : PushTokenStore {

    /** The core configuration, as the registration run reads it. */
    class ConfigurationRepository(val configuration: StateFlow<CoreConfiguration?>)

    /** The current project, as the registration run reads it. */
    class ProjectRepository(private val projectTagProvider: NamedValues) {
        fun projectName(): String? = projectTagProvider.identifier
    }

    val configurationRepository = ConfigurationRepository(configurationHolder.state)

    val projectRepository = ProjectRepository(projectTagProvider)

    /** Held by a registration run from its start until [reset]; one run at a time. */
    val mutex = Mutex()

    /** The wait before the next retry of a failed run, in milliseconds (see BackoffCoroutine). */
    var retryDelay: Long = 1.seconds.inWholeMilliseconds

    /** The push token the runs register; null until one is set or read from storage. */
    val selectedName = MutableStateFlow<String?>(null)

    init {
        // A configuration with notification channels starts a run for the current token.
        singleThreadScope.launch {
            configurationRepository.configuration.collect { configuration ->
                if (configuration?.notifications?.channels != null) {
                    launchRegistration()
                }
            }
        }
        // So does every non-empty permission state.
        singleThreadScope.launch {
            @Suppress("UNCHECKED_CAST")
            (PermissionManager.Defaults.state as Flow<Set<String>>)
                .filter { it.isNotEmpty() }
                .collect { launchRegistration() }
        }
    }

    override fun setPushToken(pushToken: String?) {
        storage().localStorage.notificationStorage().pushToken.set(pushToken)
        selectedName.value = pushToken
    }

    override fun hasPushToken(): Boolean = !storedPushToken().isNullOrEmpty()

    /** Registers [pushToken]; collecting the flow runs the registration. */
    override fun observePushToken(pushToken: String?): b1_2<NotificationResult> {
        val block: suspend FlowCollector<NotificationResult>.() -> Unit = { emitAll(flowFor(pushToken)) }
        @Suppress("UNCHECKED_CAST")
        return b1_2(block as Function2<FlowCollector<NotificationResult>, Continuation<Unit>, Any?>)
    }

    /**
     * One registration run for [pushToken], retried with a growing delay while it throws an
     * Exception (at most 8 attempts).
     */
    fun flowFor(pushToken: String?): Flow<NotificationResult> =
        flow {
            try {
                RegisterNotificationsCoroutine(this@ConcreteNotificationRepository, pushToken)(this)
            } catch (error: Throwable) {
                // A run that fails before its end releases the lock for the next one.
                if (error !is CancellationException) {
                    reset()
                }
                throw error
            }
        }.retryWhen { cause, attempt -> BackoffCoroutine(this@ConcreteNotificationRepository)(this, cause, attempt) }

    /** Ends a registration run: the next one may start. */
    fun reset() {
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    /**
     * Points [builder] at `<apiUrl>registrations/<project>`, signed for [project]: a PUT with the
     * token, the locale and [allowed] when [register], otherwise a DELETE.
     */
    fun configureRequest(
        builder: DownloadRequest.Builder,
        project: String,
        register: Boolean,
        pushToken: String?,
        apiUrl: String,
        allowed: Boolean?,
    ) {
        val secret = secrets.secrets[SECRET_KEY] ?: throw SecretsException("$SECRET_KEY secret missing")
        builder.url(apiUrl + "registrations/" + Uri.encode(project))
        builder.header("Authorization", requestSigner.sign(project, secret))
        builder.header("Accept", "application/json")
        if (register) {
            val body = RegistrationRequestData(pushToken, Locale.getDefault().toLanguageTag(), allowed)
            builder.header("Content-Type", "application/json")
            builder.method("PUT", json.encodeToString(RegistrationRequestData.serializer(), body))
        } else {
            builder.method("DELETE", null)
        }
    }

    /** The server's answer to a registration. */
    fun onRegistrationResponse(response: String) {
        diContainer().logger.logInfo("Push registration answered: $response")
    }

    private fun launchRegistration() {
        scope.launch {
            if (selectedName.value == null) {
                selectedName.value = storedPushToken()?.takeIf { it.isNotEmpty() }
            }
            val pushToken = selectedName.value ?: return@launch
            flowFor(pushToken)
                .catch { error -> diContainer().logger.logError("Push registration failed", error) }
                .collect()
        }
    }

    private fun storage(): LocalStorageResolver = localStorageProvider.get()

    private fun storedPushToken(): String? = storage().localStorage.notificationStorage().pushToken.get()

    private companion object {
        const val SECRET_KEY = "notificationApi"
    }
}
