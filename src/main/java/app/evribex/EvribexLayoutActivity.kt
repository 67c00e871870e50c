/*
 * Hosts a web-view screen for EvribexLayoutData, reports its screen view, supplies its redirection
 * hash and turns an encoded string back into EvribexLayoutData. The base fragment gets the data
 * either from the constructor or by decoding. The decoder resolves a Json instance from the module
 * resolver on every call. A decoding failure is logged and then rethrown, so the caller still gets
 * the exception.
 */
package app.evribex

import app.support.ModuleSorterHolder
import app.support.logError
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.evribex.EvribexLayoutData
import app.di2.ScreenInfo
import mirazo.ScreenViewTracker
import lorroren.navigation.RedirectionHashOwner as RedirectionProvider
import kotlinx.serialization.SerializationException
import serialization.JsonEncodable
import app.di.requireInstance
import kotlinx.serialization.json.Json
import webview.BaseWebViewFragment

class EvribexLayoutActivity(
    data: EvribexLayoutData? = null,
) : BaseWebViewFragment<EvribexLayoutData>(data), RedirectionProvider {
    /**
     * The cast throws if data is null or not a EvribexLayoutData; the screen view is logged
     * after the base analytics, under the fixed category "pelvalia_evribex".
     */
    override fun trackScreen() {
        super.trackScreen()
        AppUtils2.logMetrics(
            ModuleSorterHolder.resolver(),
            ScreenViewTracker(
                ScreenInfo(layoutData.analytics.screenName, "pelvalia_evribex"),
                emptyMap(),
            )
        )
    }

    override fun getRedirectionHash(): RedirectionHash {
        // Like sendAnalytics, this relies on data being a EvribexLayoutData.
        return layoutData.redirectionHash
    }

    override fun decodeLayoutData(encodedData: String): EvribexLayoutData {
        // The Json instance is resolved with an empty parameter list and is not cached. The cast
        // throws ClassCastException if the resolver hands back something other than Json.
        val json = requireInstance(
            ModuleSorterHolder.resolver().resolve(Json::class, Unit, ParametersHolder(*arrayOf<Any?>()))
        ) as Json
        return try {
            // Only SerializationException is caught, so any other exception from decoding leaves
            // without a log line.
            json.decodeFromString(EvribexLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            ModuleSorterHolder.resolver().logger.logError(
                "String decoding of ${JsonEncodable.Companion.javaClass} went wrong: ${e.message}"
            )
            // Rethrowing keeps the failure visible to the caller; the log line is only a side
            // record.
            throw e
        }
    }
}
