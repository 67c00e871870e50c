/*
 * Turns each file emitted by an upstream flow into a Content built from a ContentArchive over that
 * file. The archive is opened with the manager's archive options and tagged with the version,
 * variant and id of the single OTAContent given at construction.
 */
package app.ota

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import com.allevan.core.content.ota.ConcreteOTAManager
import com.allevan.core.content.ota.OTAContent

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentConvertingFlow(
    private val upstream: Flow<File>,
    private val manager: ConcreteOTAManager,
    private val content: OTAContent
) : Flow<Content> {
    override suspend fun collect(collector: FlowCollector<Content>) {
        upstream.collect(ContentConvertingFlow.ContentConvertingCollector(collector, manager, content))
    }

    class ContentConvertingCollector(
        private val collector: FlowCollector<Content>,
        private val manager: ConcreteOTAManager,
        private val content: OTAContent
    ) : FlowCollector<File> {
        override suspend fun emit(value: File) {
            val contentArchive = ContentArchive(value, manager.configuration.archiveOptions)
            // Every emitted Content carries the same metadata, so several upstream files yield
            // several Contents with identical version, variant and id.
            collector.emit(Content(contentArchive, content.version, content.variant, content.id))
        }
    }
}
