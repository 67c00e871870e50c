package zk

import android.content.Context
import app.support.Logger2
import app.support.ModuleSorterHolder
import binding.ParametersHolder
import injection.DiHelper
import resolution.ComponentResolver
import timezone.ZoneIdProvider
import java.time.ZoneId
import java.util.Locale

/**
 * The app-wide container: the ComponentResolver the Application starts, reached through
 * AppUtils2.getApp() and ModuleSorterHolder.resolver().
 */
open class AppCoroutineScope(logger: Logger2) : ComponentResolver(logger) {

    /**
     * The primary locale of the app's (bound) Context.
     */
    fun getLocale(): Locale {
        val context = DiHelper.unwrap(resolve(Context::class, Unit, ParametersHolder())) as Context
        return context.resources.configuration.locales.get(0)
    }

    /**
     * The zone of the bound ZoneIdProvider.
     */
    fun zoneId(): ZoneId {
        val provider = DiHelper.unwrap(resolve(ZoneIdProvider::class, Unit, ParametersHolder())) as ZoneIdProvider
        return provider.zoneId()
    }

    fun getZoneId(): ZoneId = zoneId()

    companion object {
        /**
         * The running app's container.
         */
        @JvmStatic
        fun current(): AppCoroutineScope = ModuleSorterHolder.resolver()
    }
}
