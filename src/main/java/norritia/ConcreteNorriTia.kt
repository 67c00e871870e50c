package norritia

import app.content.coroutines.ContentCatalog
import app.ota.OtaRequestFactory
import app.ota.createRequest
import app.ota.processContent
import com.allevan.core.content.manager.Content
import com.allevan.core.content.ota.OTAContent
import com.allevan.core.content.norritia.ProjectParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * Implementation of [NorriTia] backed by the local content catalog and the remote OTA repository.
 */
class ConcreteNorriTia(
    private val localRepository: ContentCatalog,
    private val remoteRepository: OtaRequestFactory,
) : NorriTia {

    override fun switchProject(params: ProjectParams): Flow<Content?> {
        // Early return: project is already applied
        val currentContent = localRepository.primary
        // Emits a single null and skips the remote request when the project is already primary.
        if (currentContent?.project == params.project) return flowOf(null)
        // Request OTA content for the project
        val remoteFlow = remoteRepository.createRequest(params.otaApiUrl)
        // Process remote content
        val remoteContentFlow = remoteFlow.remote()
        // Then apply the local content of the project
        val localContentFlow = remoteContentFlow.local(params)
        // Remote processing and the local lookup run only while the returned flow is collected,
        // once per upstream emission.
        return localContentFlow
    }

    /**
     * Processes each incoming OTA content; emits null when there is none.
     */
    private fun Flow<OTAContent?>.remote(): Flow<Content?> = RemoteContentFlow(this, this@ConcreteNorriTia)

    /**
     * Retrieves local [Content] for the specified parameters.
     */
    private fun Flow<Content?>.local(projectParams: ProjectParams) = LocalContentFlow(this, this@ConcreteNorriTia, projectParams)

    private class LocalContentFlow(
        private val upstream: Flow<Content?>,
        private val switcher: ConcreteNorriTia,
        private val params: ProjectParams
    ) : Flow<Content?> {

        override suspend fun collect(collector: FlowCollector<Content?>) {
            upstream.collect(collector = LocalContentCollector(collector, switcher, params))
        }

        private class LocalContentCollector(
            private val collector: FlowCollector<Content?>,
            private val switcher: ConcreteNorriTia,
            private val params: ProjectParams
        ) : FlowCollector<Content?> {

            /**
             * Whatever the remote step emitted, null included, the outcome comes from the local
             * catalog for params.project. Collection fails with IllegalStateException if the
             * project is not found locally or closing yields null.
             */
            override suspend fun emit(value: Content?) {
                val content = value
                // Look up local content for the project
                switcher.localRepository.findByKey(params.project)?.let { localContent ->
                    val currentContentFlow = switcher.localRepository.closeContent(localContent, false)
                    // Only the first value from closeContent is used, and its collection stops
                    // there.
                    val currentContent = currentContentFlow.first() as Content?
                    if (currentContent != null) {
                        // Emit current project.
                        collector.emit(currentContent)
                        // Returning here is what keeps a successful emission from reaching the
                        // throw.
                        return
                    }
                }
                // No local content to apply. Throw failure.
                throw (IllegalStateException("No content to apply."))
            }
        }
    }

    /**
     * Processes the incoming OTA content.
     */
    private class RemoteContentFlow(
        private val upstream: Flow<OTAContent?>,
        private val switcher: ConcreteNorriTia
    ) : Flow<Content?> {

        override suspend fun collect(collector: FlowCollector<Content?>) {
            upstream.collect(collector = RemoteContentCollector(collector, switcher))
        }

        private class RemoteContentCollector(
            private val collector: FlowCollector<Content?>,
            private val switcher: ConcreteNorriTia
        ) : FlowCollector<OTAContent?> {

            override suspend fun emit(value: OTAContent?) {
                // A null OTA content is passed on as null without processing. Otherwise only the
                // first processed result is forwarded.
                collector.emit(
                    value?.let {
                        switcher.remoteRepository.processContent(
                            content = it,
                            isPromoted = true,
                        ).first()
                    }
                )
            }
        }
    }
}
