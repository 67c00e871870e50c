@file:JvmName("MetricsLogging")

package support

import analytics.event.EventProviderRegistry
import app.support.AppUtils
import zk.AppCoroutineScope

/** Logs the event to the app's trackers (the MetricsLogger of this scope), as AppUtils.logMetrics does. */
fun AppCoroutineScope.logMetrics(metrics: EventProviderRegistry) = AppUtils.logMetrics(this, metrics)
