@file:JvmName("WidgetSupport")

package support

import androidx.fragment.app.Fragment
import analytics.event.EventProviderRegistry
import app.localization.StringResolver
import app.support.AppUtils
import app.support.imageDirectoryNamed
import kotlinx.coroutines.CoroutineScope
import zk.AppCoroutineScope

/** The text's translation, or the text itself when it has none (Localization.localize). */
fun StringResolver.localize(text: String): String = Localization.localize(this, text)

/** The translation of key, or null when there is none (StringResolver.resolve). */
fun resolve(resolver: StringResolver, key: String): String? = resolver.resolve(key)

/** The scope the fragment's image loads run in (see imageDirectoryNamed). */
fun imageLoadScope(fragment: Fragment): CoroutineScope = fragment.imageDirectoryNamed

/** Logs the event to the app's trackers (AppUtils.logMetrics). */
fun logMetrics(scope: AppCoroutineScope, metrics: EventProviderRegistry) = AppUtils.logMetrics(scope, metrics)
