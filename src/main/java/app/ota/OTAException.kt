package app.ota

import com.allevan.core.content.ota.OTAContent

/**
 * Failures of an OTA archive download. Anything else that goes wrong on the way is wrapped in
 * [Unexpected].
 */
sealed class OTAException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    /** The OTA entry names no archive to download. */
    class ArchiveUrlMissingException(val content: OTAContent) : OTAException("No archive URL for OTA Content: $content")

    class Unexpected(cause: Throwable) : OTAException(cause.message, cause)
}
