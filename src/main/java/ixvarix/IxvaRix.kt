package ixvarix

import com.allevan.pelvalia.registration.ixvarix.DownloadError
import com.allevan.pelvalia.registration.ixvarix.Response

/**
 * Copies a Pelvalia registration made under another brand into this one: the registration import
 * API answers a new token for the attendee.
 */
interface IxvaRix {

    /**
     * `POST {pelvaliaMultievent}/brand/{oldBrandKey}/multievent/{oldBkAdapterUserId}/attendee/import`
     * with the token stored for another project. Null when no project has a token, so nothing was
     * sent.
     */
    suspend fun copy(
        pelvaliaMultievent: String,
        oldBrandKey: String,
        oldBkAdapterUserId: String,
    ): Response<Any, DownloadError>?
}
