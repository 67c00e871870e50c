/*
 * Emits the archive URL of an OTA content to the receiving collector.
 */
package ota

import app.ota.OTAException.ArchiveUrlMissingException
import com.allevan.core.content.ota.OTAContent
import kotlinx.coroutines.flow.FlowCollector

inline suspend fun FlowCollector<String>.archiveFileFetch(content: OTAContent) {
    // A null URL throws, so nothing is emitted.
    val archiveUrl = content.archiveUrl ?: throw ArchiveUrlMissingException(content)
    emit(archiveUrl)
}
