package ota

import com.allevan.core.content.ota.OTAContent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The `flow { }` block that emits [content]'s archive URL (see [archiveFileFetch]). The
 * continuation argument is the one the Java caller passes for a fresh block; it is not used.
 */
class ArchiveFileFetch(
    private val content: OTAContent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) = collector.archiveFileFetch(content)
}
