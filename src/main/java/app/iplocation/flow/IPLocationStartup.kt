/*
 * Starts a reactive pipeline that fetches the device's IP-based location whenever the service
 * reports it is unavailable. Each non-null content snapshot switches to the service's availability
 * flow. Only false availability values pass on, and each switches to the configuration flow. Each
 * configuration then becomes an HTTP fetch, and the collector stores the result and writes true
 * back to availability. Because true values are filtered out, that write does not start another
 * fetch. Each flatMapLatest stage cancels its previous inner flow when a new upstream value
 * arrives, so a newer snapshot or configuration replaces a fetch still in progress.
 */
package app.iplocation.flow

import com.allevan.core.content.manager.Content
import app.content.coroutines.ContentCatalog
import com.allevan.core.services.iplocation.ConcreteIPLocationService
import com.allevan.core.services.iplocation.IPLocation
import com.allevan.core.services.iplocation.IPLocationConfiguration
import com.allevan.core.services.iplocation.IPLocationStartupDelegate
import com.allevan.core.services.iplocation.IPLocationStartupState
import com.allevan.core.services.iplocation.Parameters
import com.allevan.core.services.iplocation.ServiceRegistry
import com.allevan.core.services.iplocation.error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.httpclient.DownloadRequest as HttpRequest
import network.requestFlow
import java.net.URL

class IPLocationStartup(
    private val contentManagerSource: ContentCatalog,
    private val service: ConcreteIPLocationService,
    private val configurationHolder: IPLocationConfigurationSerializer,
    private val state: IPLocationStartupState
) {

    /**
     * Ignores the snapshot's contents. Each new non-null snapshot only restarts collection of the
     * service's availability flow.
     */
    private class ContentFlatMapLatest(
        private val service: ConcreteIPLocationService
    ) {

        suspend operator fun invoke(content: Content): Flow<Boolean> = service.availability
    }

    private class AvailabilityFlatMapLatest(
        private val configurationHolder: IPLocationConfigurationSerializer
    ) {

        /**
         * The flag is not read. Since the filter upstream passes only false, this runs only when
         * availability drops to false.
         */
        suspend operator fun invoke(enabled: Boolean): Flow<IPLocationConfiguration?> =
            configurationHolder.configuration
    }

    private class IPLocationFetchFlatMap(
        private val service: ConcreteIPLocationService
    ) {

        /**
         * A null configuration still produces one null emission, so the collector stores null and
         * marks the service available without any request.
         */
        suspend operator fun invoke(configuration: IPLocationConfiguration?): Flow<IPLocation?> {
            return if (configuration == null) {
                flowOf(null)
            } else {
                fetchLocation(configuration)
            }
        }

        /**
         * The try covers only building the request and the flow. For example, a malformed endpoint
         * makes the URL constructor throw, so the failure is logged and a single null is emitted
         * instead.
         */
        private fun fetchLocation(configuration: IPLocationConfiguration): Flow<IPLocation?> {
            val endpoint = configuration.endpoint
            return try {
                val url = URL(endpoint)
                val builder = HttpRequest.Builder()
                builder.url = url
                // Sends a POST with an empty body.
                builder.method("POST", "")
                val request = builder.build()
                val client = service.httpClient
                val timeout = ConcreteIPLocationService.TIMEOUT
                // Looks up the shared Json instance through the service registry with no
                // parameters and casts it, so a registry entry of another type throws here and
                // lands in the catch.
                val json = IPLocationStartupDelegate.resolve(
                    ServiceRegistry.current().get(kotlinx.serialization.json.Json::class, Unit, Parameters(*emptyArray<Any?>()))
                ) as kotlinx.serialization.json.Json
                val response = requestFlow(client, request, Charsets.UTF_8, timeout)
                jp.r_2(
                    jp.r_2(IPLocationFlow(response, json), IPLocationErrorHandler(null)),
                    IPLocationFailureLogger(configuration, null)
                )
            } catch (exception: Exception) {
                ServiceRegistry.current().logger().error("Failed to fetch IPLocation from %s.".format(endpoint), "IPLocationService", exception)
                flowOf(null)
            }
        }
    }

    private class IPLocationCollector(
        private val state: IPLocationStartupState,
        private val service: ConcreteIPLocationService
    ) : FlowCollector<IPLocation?> {

        /**
         * Stores the value for the state's owner even when it is null, then sets availability to
         * true.
         */
        override suspend fun emit(value: IPLocation?) {
            IPLocationStartupDelegate.instance(state.owner).client().store(value)
            service.availability.value = true
        }
    }

    private class IPLocationFilterFlow(
        private val upstream: Flow<Boolean>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(IPLocationFilterCollector(collector))
        }

        private class IPLocationFilterCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Boolean> {

            // Passes on only false values
            override suspend fun emit(value: Boolean) {
                if (!value) collector.emit(value)
            }
        }
    }

    /**
     * Collection suspends here for as long as the content flow keeps emitting, so this call does
     * not return while the pipeline is live.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val contentFlow = contentManagerSource.snapshot
        val availabilityFlow = contentFlow.filterNotNull().flatMapLatest(ContentFlatMapLatest(service)::invoke)
        val configurationFlow = IPLocationFilterFlow(availabilityFlow)
            .flatMapLatest(AvailabilityFlatMapLatest(configurationHolder)::invoke)
        val resultFlow = configurationFlow.flatMapLatest(IPLocationFetchFlatMap(service)::invoke)
        resultFlow.collect(IPLocationCollector(state, service))
    }
}
