/*
 * Runs queued Elvetix check-ins later, with each check-in stored as JSON bytes inside a
 * DeferredCommandState under the elvetixCheckIn key. createState writes that form, and execute
 * reads it back, looks up the project's stored user token and device UUID, and calls
 * executeCheckIn, which sends the request through ElvetixApiCaller. The set that execute returns
 * holds the states to keep. It is empty when the work is done or given up, holds the original
 * state when no token is stored, and holds a freshly encoded state carrying the updated attempt
 * count after a retryable failure.
 */
package elvetix

import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import deferredcommands.DeferredCommand
import app.httpclient.DownloadException.HttpException
import app.httpclient.Downloader
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.localstorage.LocalStorageResolver
import logging.Logging as Logger
import app.support.error
import app.support.warn
import preferences.fanscanPreferences
import app.di.get

class ElvetixDeferredCommand(
    private val httpClient: Downloader,
    private val localStorage: LocalStorageResolver,
    private val logger: Logger
) : DeferredCommand {

    override val key: DeferredCommandKey
        get() = DeferredCommandKey.elvetixCheckIn

    /**
     * Uses the same key and serializer that execute decodes, so a state built here, or built the
     * same way in ElvetixViewModel, round-trips.
     */
    fun createState(checkIn: ElvetixCheckIn): DeferredCommandState {
        return DeferredCommandState(
            DeferredCommandKey.elvetixCheckIn,
            get<Json>().encodeToString(ElvetixCheckIn.serializer(), checkIn).toByteArray()
        )
    }

    override suspend fun execute(state: DeferredCommandState): Set<DeferredCommandState> {
        // Missing data, a JSON null and bytes that fail to decode all yield null, which drops the
        // command by returning an empty set.
        val checkIn = try {
            val json = get<Json>()
            state.data?.let {
                json.decodeFromString(ElvetixCheckIn.serializer().nullable, String(it))
            }
        } catch (throwable: Throwable) {
            logger.error("An exception occurred when attempting to perform a delayed Elvetix Check-In: ${throwable.message}", throwable)
            null
        } ?: return emptySet()

        try {
            val projectBookmarkRepository = localStorage.withProject(checkIn.project).bookmarkRepository

            val jwt = projectBookmarkRepository.fanscanPreferences.userToken.get()

            // With no user token, the check-in is not tried and execution falls through to return
            // the unchanged state, so it is kept for a later run.
            if (jwt != null) {
                val deviceUuid = projectBookmarkRepository.fanscanPreferences.deviceUUID.get() ?: ""
                val checkinResult = executeCheckIn(checkIn, jwt, deviceUuid)

                if (checkinResult != null) {
                    return checkinResult
                }
            }
        } catch (throwable: Throwable) {
            logger.error("An exception occurred when attempting to perform a delayed Elvetix Check-In: ${throwable.message}", throwable)
            return emptySet()
        }

        return try {
            setOf(state)
        } catch (throwable: Throwable) {
            logger.error("An exception occurred when attempting to perform a delayed Elvetix Check-In: ${throwable.message}", throwable)
            emptySet()
        }
    }

    suspend fun executeCheckIn(
        checkIn: ElvetixCheckIn,
        jwt: String,
        deviceUuid: String
    ): Set<DeferredCommandState>? {
        try {
            ElvetixApiCaller(jwt, httpClient).checkIn(
                checkIn.checkInUrl,
                checkIn.moduleId,
                deviceUuid
            )
            // A completed check-in leaves nothing to retry
            return emptySet()
        } catch (httpException: HttpException) {
            // Each outcome here except 404 and the abandon case ends by returning a new state
            // built from the possibly updated checkIn.
            when (httpException.statusCode) {
                401, 403 -> {
                    // The stored credentials were rejected, so they are dropped before retrying
                    val bookmarkRepo = localStorage.withProject(checkIn.project).bookmarkRepository
                    bookmarkRepo.fanscanPreferences.authToken.set(null)
                }
                404 -> return emptySet()
                else -> {
                    logger.error(
                        "A connectivity exception occurred when trying to perform a delayed Elvetix Check-In: ${httpException.message}.",
                        httpException
                    )
                    // Only this branch counts attempts: a check-in that has already failed twice
                    // (attempts 2) is raised to 3 here and dropped. A 401 or 403 is retried
                    // without counting.
                    checkIn.attempts += 1

                    if (checkIn.attempts >= 3) {
                        logger.warn("Maximum retry attempts for Elvetix Check-In with module id ${checkIn.moduleId} was reached. Abandoning further attempts")
                        return emptySet()
                    }
                }
            }
        } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
            throw cancellation
        } catch (anyException: Exception) {
            // Failures that are not HTTP errors are queued again without changing attempts, so
            // they are retried with no limit from this code.
            return setOf(createState(checkIn))
        }

        return setOf(createState(checkIn))
    }

    companion object
}
