package zip

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The block of [unZipFlow] as an object, for callers that build the flow themselves
 * (`flow(block)`): invoked with a collector, it emits what [unZipFlow] emits. The last
 * constructor argument is the completion a suspend lambda would carry; it is not used.
 */
class UnZipFlowCoroutine(
    private val client: ZipExtractor,
    private val zipFile: File,
    private val targetDic: File,
    private val extractionSubFolderPathPrefix: String,
    private val overrideExtraction: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<FlowCollector<File>, Continuation<Unit>, Any?> {

    override fun invoke(collector: FlowCollector<File>, continuation: Continuation<Unit>): Any? =
        suspend {
            collector.emitAll(unZipFlow(client, zipFile, targetDic, extractionSubFolderPathPrefix, overrideExtraction))
        }.startCoroutineUninterceptedOrReturn(continuation)
}
