package tracking

import analytics.event.EventProviderRegistry
import app.support.AppUtils
import zk.AppCoroutineScope

/** Logs the analytics event to the app's trackers (AppUtils.logMetrics). */
fun AppCoroutineScope.track(event: EventProviderRegistry) = AppUtils.logMetrics(this, event)
