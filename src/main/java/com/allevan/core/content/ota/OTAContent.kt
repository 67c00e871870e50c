package com.allevan.core.content.ota

import kotlinx.serialization.Serializable

/**
 * One entry of the OTA server's list: `{id, version, variant, status, archiveUrl}`.
 *
 * @property id The project the archive belongs to.
 * @property version The content version; higher is newer.
 * @property variant The content schema the archive is built for.
 * @property status Only [Status.Release] entries are installed.
 * @property archiveUrl Where the content archive is downloaded from.
 */
@Serializable
data class OTAContent(
    val id: String,
    val version: Int,
    val variant: Int,
    val status: Status = Status.Release,
    val archiveUrl: String? = null,
) {
    /** The archive's location, under the name the contents filter reads. */
    val archiveFile: String? get() = archiveUrl

    @Serializable
    enum class Status { Draft, Test, Release }
}
