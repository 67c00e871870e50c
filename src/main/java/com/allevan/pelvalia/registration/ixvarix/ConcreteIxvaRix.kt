/*
 * Sends a POST to an attendee import endpoint, authorised with the first non-blank auth token
 * found in local storage. copy returns null when there is no token; otherwise it returns the
 * downloader's first response, decoded into CopyResponse.
 */
package com.allevan.pelvalia.registration.ixvarix

import app.content.coroutines.ContentCatalog
import app.httpclient.DownloadRequest
import app.httpclient.Downloader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ixvarix.IxvaRix as CopyRoutine
import app.localstorage.LocalStorageResolver
import com.allevan.pelvalia.localstorage.pelvaliaStorage

internal class ConcreteIxvaRix(
    private val localStorage: LocalStorageResolver,
    private val contentManager: ContentCatalog,
    private val httpClient: Downloader,
    val json: Json,
) : CopyRoutine {

    override suspend fun copy(
        pelvaliaMultievent: String,
        oldBrandKey: String,
        oldBkAdapterUserId: String,
    ): Response<CopyResponse, DownloadError>? {
        // Keys are tried in catalog order, and the first project with a non-blank token wins. If
        // none has one, no request is made.
        val oldBookingRegistrationToken = contentManager.getKeys().firstNotNullOfOrNull { key ->
            localStorage.withProject(key).scope.pelvaliaStorage().authToken.value?.takeIf { it.isNotBlank() }
        } ?: return null
        val headers = hashMapOf(
            "Authorization" to "Bearer $oldBookingRegistrationToken",
            "Accept" to "application/json",
            "Content-Type" to "application/json",
        )
        val requestBuilder = DownloadRequest.Builder().apply {
            // Segments are joined as given: base A, brand b and id 7 give
            // A/brand/b/multievent/7/attendee/import.
            url("$pelvaliaMultievent/brand/$oldBrandKey/multievent/$oldBkAdapterUserId/attendee/import")
            this.headers = headers
            method("POST", "")
        }
        // Only the first emission is taken, and it is decoded with the injected json.
        return httpClient.download(requestBuilder.build(), null)
            .map { response -> response.mapToJson<CopyResponse>(json) }
            .first()
    }

    @Serializable
    internal data class CopyResponse(
        val authToken: String,
    )
}
