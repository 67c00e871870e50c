package com.allevan.core.content.ota

import app.content.coroutines.ContentCatalog
import app.ota.AvailableOtaContentsErrorHandler
import app.ota.AvailableOtaContentsFlow
import app.ota.ContentConvertingFlow
import app.ota.OtaProcessCoroutine
import app.ota.OtaProcessFailureCoroutine
import app.ota.OtaProcessSuccessCoroutine
import app.ota.OtaRequestFactory
import app.ota.ProcessableOtaContentFlow
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import ota.OTARepository
import java.time.Duration

/** The manager under the names its callers use. */
typealias ConcreteOTAManager = ConcreteOtaManager

/**
 * Over-the-air content updates. Asks the OTA server at an endpoint for its list, keeps the
 * Release entries built for the configured schema, picks the newest one that is newer than the
 * installed content of its project, downloads its archive and processes it as a [Content].
 *
 * @property endpoint The OTA endpoint of the applied core configuration.
 */
class ConcreteOtaManager(
    private val repository: OTARepository,
    @JvmField val contentManager: ContentCatalog,
    @JvmField val configuration: RunConfiguration.Content,
    private val endpoint: String,
) : OtaRequestFactory {

    /** A failing list request is logged and counts as an empty list. */
    override fun createRequest(endpoint: String, version: Duration?): ProcessableOtaContentFlow {
        val contents = repository.createApi(endpoint, version)
            .catch { AvailableOtaContentsErrorHandler.handle(this, it) }
        return ProcessableOtaContentFlow(AvailableOtaContentsFlow(contents, this), this)
    }

    override fun createDefaultRequest(ignoreBefore: Duration?): ProcessableOtaContentFlow =
        createRequest(endpoint, ignoreBefore)

    /** Downloads [content]'s archive and opens it; failures are logged and rethrown. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun processContent(content: OTAContent, force: Boolean, ignoreBefore: Duration?): Flow<*> {
        val contents = ContentConvertingFlow(repository.getArchiveFile(content, ignoreBefore) as Flow<java.io.File>, this, content)
        val process = OtaProcessCoroutine(content, this, force, null) as suspend (Content) -> Flow<Any?>
        val success = OtaProcessSuccessCoroutine(content, null) as suspend (Any?) -> Unit
        val failure = OtaProcessFailureCoroutine(content, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit
        return contents.flatMapConcat(process).onEach(success).catch(failure)
    }
}
