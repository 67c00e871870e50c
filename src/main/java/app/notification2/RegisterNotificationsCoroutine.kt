/*
 * Registers the device's push token with the notification service for the current project and
 * reports the outcome to a flow collector. After locking the repository mutex and storing the
 * token, it compares the stored registration with the current token, sender id and project, and
 * sends an unregister request built from the stored data when any of them differs. With no sender
 * id or token, the stored registration is cleared and Completed is emitted. Otherwise a register
 * request is sent only when the stored registration differs, and a successful one is persisted.
 * Each normal exit calls repository.reset() before emitting Completed or Failure.
 */
package app.notification2

import androidx.core.app.NotificationManagerCompat
import app.notification2.Injector
import app.httpclient.DownloadRequest
import app.httpclient.requestFlow
import app.localstorage.LocalStorageResolver
import app.di.diContainer as appServices
import app.support.logError
import app.support.logInfo
import app.support.notificationStorage
import com.allevan.core.notification.repository.ConcreteNotificationRepository
import com.allevan.core.notification.repository.Registration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import java.nio.charset.Charset

class RegisterNotificationsCoroutine(private val repository: ConcreteNotificationRepository,
                                     private val channel: String?)  {
	/**
	 * A missing project name throws IllegalStateException from checkNotNull, after
	 * repository.reset() runs inside its message lambda.
	 */
	suspend operator fun invoke(collector: FlowCollector<NotificationResult>) {
		// Only one registration runs at a time.
		repository.mutex.lock()

		val storageResolver = Injector.resolve(repository.localStorageProvider) as LocalStorageResolver
		// The token is stored before any check, so it is kept even when registration is later
		// skipped or fails.
		storageResolver.localStorage.notificationStorage().pushToken.set(channel)
		val notificationEnabled: Boolean = NotificationManagerCompat.from(repository.context).areNotificationsEnabled()
		val senderId = repository.configurationRepository.configuration.value?.notifications?.apiUrl
		val projectName = repository.projectRepository.projectName()

		// We assert project is not null: the mechanism using this repository should not call this
		// method unless project is already set.
		checkNotNull(projectName) {
			// Improperly used, let's do our best to put things back in a sane state
			repository.reset()
			"Project should be set at this point."
		}

		val registration = (Injector.resolve(repository.localStorageProvider) as LocalStorageResolver)
			.localStorage.notificationStorage().registration.getOnce()

		// A stored registration that no longer matches the push token, the sender id or the project
		// is unregistered first.
		if (registration != null &&
		    (registration.pushToken != channel ||
			registration.apiUrl != senderId ||
			registration.project != projectName)) {
			val registrationData = storageResolver.localStorage.notificationStorage().registration.getOnce()

			if (registrationData != null) {
				val requestBuilder = DownloadRequest.Builder()
				// The request is built from the stored registration rather than the current
				// values, so it targets the old project and URL.
				repository.configureRequest(requestBuilder, registrationData.project, false, null, registrationData.apiUrl, null)
				val request = requestBuilder.build()

				// An unregister failure is only logged, and registration goes on either way.
				repository.httpClient.requestFlow(request, Charset.defaultCharset(), null)
					.catch { error ->
						appServices().logger.logError("Failure to unregister notifications for ${registrationData.project}", error)
					}
					.firstOrNull()
			}
		}

		// Example: a configuration without a notifications section gives a null senderId, so the
		// stored registration is dropped and no register request is sent.
		if (senderId.isNullOrEmpty() || channel.isNullOrEmpty()) {
			// clear any registration data we were holding
			storageResolver.localStorage.notificationStorage().registration.set(null)
			repository.reset()

			collector.emit(NotificationResult.Completed)
			return
		}

		val normalizedRegistration = Registration(
			apiUrl = senderId,
			project = projectName,
			pushToken = channel,
			allowed = notificationEnabled
		)

		// Only register when the stored registration differs.
		if (normalizedRegistration != storageResolver.localStorage.notificationStorage().registration.getOnce()) {
			val requestBuilder = DownloadRequest.Builder()
			repository.configureRequest(requestBuilder, projectName, true, channel, senderId, notificationEnabled)
			val request = requestBuilder.build()

			// Set inside catch because catch swallows the error; it tells the code below to skip
			// persisting.
			var registerFailed = false
			// Only the first response is taken and handed to onRegistrationResponse before the
			// flow is cancelled.
			repository.httpClient.requestFlow(request, Charset.defaultCharset(), null)
				.onEach { response -> repository.onRegistrationResponse(response) }
				.catch { error ->
					registerFailed = true
					appServices().logger.logError("Failure to register notifications on $projectName", error)
					repository.reset()

					collector.emit(NotificationResult.Failure(error))
				}
				.firstOrNull()

			if (registerFailed) {
				return
			}

			// Persisted only after a successful response, so after a failure the stored value
			// still differs and the next call sends the request again.
			storageResolver.localStorage.notificationStorage().registration.set(
				Registration(
					apiUrl = senderId,
					project = projectName,
					pushToken = channel,
					allowed = notificationEnabled
				))

			val msg = "Successfully registered to notifications for $projectName"
			appServices().logger.logInfo(msg)
		}

		repository.reset()
		collector.emit(NotificationResult.Completed)
	}
}
