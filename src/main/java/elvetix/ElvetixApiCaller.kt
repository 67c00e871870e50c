/*
 * Sends an authenticated POST check-in for a module and records a success or failure analytics
 * event around it. checkIn builds the request with createRequest and runs it through the
 * Downloader. It then passes one of the two nested events to logMetrics, and each event logs its
 * event name with the module id as the item id.
 */
package elvetix

import analytics.event.EventName
import analytics.event.EventParameter
import analytics.event.EventProviderRegistry
import analytics.itemId
import analytics.firebase.AnalyticsTracker
import fanscananalytics.elvetixCheckInFailure
import fanscananalytics.elvetixCheckInSuccess
import app.httpclient.DownloadRequest
import app.httpclient.Downloader
import app.di.diContainer as container
import support.logMetrics

class ElvetixApiCaller(
    private val jwt: String,
    private val httpClient: Downloader
) {

    /**
     * A failure is logged as CheckInFailureEvent and the original exception is rethrown, so
     * callers still see it. Cancellation is also an Exception, so it takes the same path.
     */
    internal suspend fun checkIn(url: String, moduleId: String, project: String) {
        try {
            val request = createRequest(url, moduleId, project)

            httpClient.execute(request, null)

            container().logMetrics(CheckInSuccessEvent(moduleId))
        } catch (exception: Exception) {
            container().logMetrics(CheckInFailureEvent(moduleId))
            throw exception
        }

    }

    fun createRequest(url: String, moduleId: String, project: String): DownloadRequest {
        val builder = DownloadRequest.Builder()
        // The base url is expected to end with its own separator
        builder.url("$url$moduleId/$project")
        builder.header("Authorization", "Bearer $jwt")
        builder.method("POST", "")
        return builder.build()
    }

    data class CheckInSuccessEvent(
        private val itemId: String
    ) : EventProviderRegistry {
        override fun addProvider(provider: AnalyticsTracker) {
            provider.logEvent(
                EventName.elvetixCheckInSuccess,
                mapOf(EventParameter.itemId to itemId)
            )
        }
    }

    data class CheckInFailureEvent(
        private val itemId: String
    ) : EventProviderRegistry {
        override fun addProvider(provider: AnalyticsTracker) {
            provider.logEvent(
                EventName.elvetixCheckInFailure,
                mapOf(EventParameter.itemId to itemId)
            )
        }
    }
}
