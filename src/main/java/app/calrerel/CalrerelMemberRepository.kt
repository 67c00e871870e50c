/*
 * Wraps a member HTTP API with three calls: token verification, ticket fetching and magic-link
 * sending. The two POST calls share one header map that is signed once at construction, while
 * ticket fetching sends Basic auth built from stored credentials. Fetched tickets, minus void
 * ones, are published to remote state in a background coroutine and also mapped into the Ticket
 * list returned to the caller. verifyToken and sendMagicLink turn failures into null or false, but
 * fetchTickets lets its exceptions reach the caller.
 */
package app.calrerel

import android.util.Base64
import app.auth.RequestSigner
import timezone.ZoneIdProvider
import app.httpclient.DownloadException
import app.httpclient.DownloadRequest
import app.httpclient.Downloader
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2 as AppComponents
import injection.DiHelper
import app.support.calrerelStorage
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.submitRemoteState
import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.calrerel.DispatchedCalrerelTickets
import com.allevan.ticketing.providers.calrerel.data.CalrerelFetchedTickets
import com.allevan.ticketing.providers.calrerel.data.VerifyTokenData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import remotestate.RemoteStateSink

class ConcreteCalrerelMemberRepository(
    private val httpClient: Downloader,
    requestSigner: RequestSigner,
    baseUrl: String,
    private val remoteState: RemoteStateSink,
    private val ticketingConfig: ZoneIdProvider,
    private val scope: CoroutineScope,
    private val session: LocalStorageResolver,
    private val json: Json,
) : CalrerelMemberRepository {

    // Pre-form headers
    private val headers = HashMap<String, String>().apply {
        // The signature is computed once, from the constructor's baseUrl, and verifyToken and
        // sendMagicLink both reuse it.
        put(
            "Authorization",
            requestSigner.sign(requestSigner.projectTagProvider.identifier, baseUrl),
        )
        put("Accept", "application/json")
        put("Content-Type", "application/json")
    }

    // -------------------------------------------------------------------------
    // VerifyToken
    // -------------------------------------------------------------------------

    override suspend fun verifyToken(baseUrl: String, token: String): VerifyTokenData? {
        // Any throwable while building the request is logged and yields null, so callers cannot
        // tell a bad request from a failed download.
        val request = try {
            buildVerifyTokenRequest(baseUrl, token)
        } catch (t: Throwable) {
            AppComponents.getApp().logger().log("Couldn't form URL request for VerifyToken", t)
            return null
        }
        return try {
            // Only the first decoded value is taken, and only DownloadException is caught, so any
            // other exception propagates.
            httpClient.request(request, VerifyTokenData.serializer(), json, null).first()
        } catch (e: DownloadException) {
            AppComponents.getApp().logger().log("Error while verifying token", e)
            null
        }
    }

    private fun buildVerifyTokenRequest(baseUrl: String, token: String): DownloadRequest {
        return DownloadRequest.Builder().apply {
            // baseUrl is joined without a separator, so a base of api/ gives
            // api/member/time-token, while a base without a trailing slash merges the segments.
            withUrl("${baseUrl}member/time-token")
            withHeaders(this@ConcreteCalrerelMemberRepository.headers)
            // JsonPrimitive renders the token as a quoted, escaped JSON string, so quotes inside
            // the token still give valid JSON.
            makePost("""{"token": ${JsonPrimitive(token)}}""")
        }.build()
    }

    // -------------------------------------------------------------------------
    // FetchTickets
    // -------------------------------------------------------------------------

    override suspend fun fetchTickets(baseUrl: String): List<Ticket> {
        // Missing credentials fall back to empty strings, so the request is still sent, with an
        // empty user and password.
        val username = calrerelStorage(session.genericStorage).username.get() ?: ""
        val password = calrerelStorage(session.genericStorage).password.get() ?: ""
        val dateParser = DateTimeFormatter.ISO_OFFSET_DATE_TIME

        // Basic Auth
        val basicToken = Base64.encodeToString(
            "$username:$password".toByteArray(),
            Base64.NO_WRAP,
        )
        // NO_WRAP keeps the Base64 text on one line, since line breaks would corrupt the header
        // value.
        val authHeader = "Basic $basicToken"

        val request = DownloadRequest.Builder().apply {
            withUrl("${baseUrl}tickets")
            // A fresh map is used instead of the shared headers, so Basic auth replaces the signed
            // Authorization value.
            withHeaders(
                hashMapOf<String, String>().apply {
                    put("Authorization", authHeader)
                    put("Accept", "application/json")
                    put("Content-Type", "application/json")
                },
            )
        }.build()

        // Download and decoding failures are not caught here and propagate to the caller.
        val vendorTickets = httpClient
            .request(request, CalrerelFetchedTickets.serializer(), json, null)
            .first()

        // Publish the non-void tickets to the remote state
        val localTickets = vendorTickets.tickets.filterNot { it.void }
        // Launched on the injected scope, so fetchTickets returns without waiting for the publish
        // to finish.
        scope.launch {
            submitRemoteState(
                remoteState,
                "calrerel",
                DiHelper.resolve<Json>().encodeToString(
                    DispatchedCalrerelTickets.serializer(),
                    DispatchedCalrerelTickets(
                        localTickets.map {
                            // A null startDate is published as an empty string, while the returned
                            // Ticket keeps it null.
                            com.allevan.ticketing.providers.calrerel.Ticket(
                                name = it.name,
                                startTime = it.startDate ?: "",
                            )
                        },
                    ),
                ),
                RemoteStateEntry.Scope.PROJECT,
                false,
            )
        }

        // ISO_OFFSET_DATE_TIME needs an offset, so a start date without one makes parse throw,
        // after the publish has already been launched.
        return localTickets.map {
            Ticket(
                primaryTitle = it.name,
                qrCode = it.id,
                startDate = it.startDate?.let { date ->
                    ZonedDateTime.parse(date, dateParser)
                },
            )
        }
    }

    // -------------------------------------------------------------------------
    // SendMagicLink
    // -------------------------------------------------------------------------

    override suspend fun sendMagicLink(baseUrl: String, userEmail: String, magicLink: String): Boolean {
        // A build failure is logged and reported as false, like a failed send.
        val request = try {
            buildMagicLinkRequest(baseUrl, userEmail, magicLink)
        } catch (t: Throwable) {
            AppComponents.getApp().logger().log("Couldn't form URL request for MagicLink", t)
            return false
        }
        // catch turns any upstream error into an empty array, so failures reach the caller as
        // false instead of being thrown.
        val flow = httpClient.fetch(request, null).catch {
            AppComponents.getApp().logger().log("Error while sending Calrerel magic link $magicLink", it)
            emit(byteArrayOf())
        }

        // Success means a non-empty response body, so a successful reply with an empty body also
        // returns false.
        return flow.map { it.isNotEmpty() }.first()
    }

    private fun buildMagicLinkRequest(baseUrl: String, userEmail: String, magicLink: String): DownloadRequest {
        return DownloadRequest.Builder().apply {
            withUrl("${baseUrl}member/magic-link")
            withHeaders(this@ConcreteCalrerelMemberRepository.headers)
            // Both values go through JsonPrimitive, so the body stays valid JSON whatever
            // characters they contain.
            makePost(
                """{"user_email": ${JsonPrimitive(userEmail)},"link": ${JsonPrimitive(magicLink)}}""",
            )
        }.build()
    }
}
