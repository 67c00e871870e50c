/*
 * Sends the account deletion request and turns its outcome into a result. The email comes from the
 * live attendee state first, then the stored PELVALIA address, then the CALREREL one, and finally
 * an empty string. The locale and installation id come from the device and local storage. The
 * pelvalia storage is cleared only after the HTTP call returns without throwing. Any exception
 * along the way, including one from clear, is logged and reported as FAIL.
 */
package accountdeletion

import app.httpclient.DownloadRequest
import app.httpclient.Downloader
import app.localstorage.LocalStorageResolver
import app.localstorage.UserProperty
import app.localstorage.userEmails
import app.support.AppUtils2
import com.allevan.pelvalia.accountDeletion.AccountDeletionRequest
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import kotlinx.serialization.json.Json
import java.util.Locale

/**
 * Asks the account deletion API to delete the user's account.
 */
interface AccountDeletionRepository {

    /**
     * `POST {apiUrl}` with `{"locale", "installation_id", "email"}`; on success this device's
     * registration is forgotten too.
     */
    suspend fun delete(apiUrl: String): AccountDeletionResult
}

class ConcreteAccountDeletionRepository(
    private val httpClient: Downloader,
    private val localStorage: LocalStorageResolver,
    private val json: Json,
) : AccountDeletionRepository {

    override suspend fun delete(apiUrl: String): AccountDeletionResult {
        val pelvalia = localStorage.scope.pelvaliaStorage()
        val emails = localStorage.storage.userEmails.email.value
        // When no address is known, an empty email is still sent; the request is not skipped.
        val email = pelvalia.state.value?.attendee?.email
            ?: emails[UserProperty.PELVALIA.key]
            ?: emails[UserProperty.CALREREL.key]
            ?: ""
        val body = AccountDeletionRequest(
            Locale.getDefault().toLanguageTag(),
            localStorage.installationStorage.installationId.value,
            email,
        )
        return try {
            val request = DownloadRequest.Builder()
                .url(apiUrl)
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .method("POST", json.encodeToString(AccountDeletionRequest.serializer(), body))
                .build()
            // Success rests only on execute returning normally; the response itself is not
            // inspected here.
            httpClient.execute(request, null)
            pelvalia.clear()
            AccountDeletionResult.SUCCESS
        } catch (e: Exception) {
            AppUtils2.getApp().logger.error("Account deletion failed", e)
            AccountDeletionResult.FAIL
        }
    }
}
