/*
 * Reduces each upstream list of OTA contents to at most one item worth processing, and emits null
 * when there is none. From the Release-status entries it picks the highest version, then compares
 * it with the first locally stored content for the same id from the manager's content manager.
 * Only an item that is newer than that stored content, or not stored at all, passes on.
 */
package app.ota

import app.support.AppUtils2
import app.support.Logger2

import com.allevan.core.content.ota.ConcreteOTAManager
import com.allevan.core.content.ota.OTAContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kotlinx.coroutines.flow.Flow as Flow2

class ProcessableOtaContentFlow(
    private val upstream: Flow2<List<OTAContent>>,
    private val manager: ConcreteOTAManager
) : Flow<OTAContent?> {
    override suspend fun collect(collector: FlowCollector<OTAContent?>) {
        upstream.collect(ProcessableOtaContentFlow.ProcessableOtaContentCollector(collector, manager))
    }

    class ProcessableOtaContentCollector(
        private val collector: FlowCollector<OTAContent?>,
        private val manager: ConcreteOTAManager
    ) : FlowCollector<List<OTAContent>> {
        override suspend fun emit(value: List<OTAContent>) {
            // Ties keep the earlier item because the comparison is strict; an empty list or one
            // with no Release entries folds to null.
            var keep = value.filter {
                it.status == OTAContent.Status.Release
            }.fold<OTAContent, OTAContent?>(null) { result, content ->
                if (result == null || result.version < content.version) content else result
            }
            keep = keep?.let {
                val content = manager.contentManager.contentsFor(it.id).firstOrNull()
                when {
                    content == null -> it
                    // An equal version counts as already present, so OTA version 3 against local
                    // version 3 gives null, while OTA version 4 against local version 3 is kept.
                    it.version <= content.version -> {
                        Logger2.info(AppUtils2.getApp().getLogger(), "No OTA Content to process")
                        null
                    }
                    else -> {
                        Logger2.info(AppUtils2.getApp().getLogger(), "OTA Content to process: $it")
                        it
                    }
                }
            }
            // Null is emitted rather than skipped, so downstream sees one emission per upstream
            // list.
            collector.emit(keep)
        }
    }
}
