/*
 * Starts the application in a fixed order. It creates the default notification channel, then sets
 * up DI. It registers the config and crash-logging initializers as plugins, then builds the module
 * graph and publishes it through ModuleSorterHolder. Every later resolver() lookup, including the
 * lazy navigator, depends on that holder being assigned first. After that, content is initialized
 * and navigation is restored while onCreate blocks. Location refresh and IP-location startup are
 * launched on the app-wide scope, and remote state entries are filled in last.
 */
package com.allevan.app

import app.di.ContextModule
import app.di.DependencyAssembly as Module
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import app.support.ModuleSorterHolder
import binding.ParametersHolder
import cl.ModuleBuilder
import com.leap.punkrockbowling.R
import location.LocationService as LocationPermissionsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.crashlytics.CrashlyticsLogger
import hl.Plugin
import hl.Registry
import app.navigation.RouteNavigator
import il.ConfigInitializer
import il.Initializer
import nl.AppReviewSettings
import pl.ModuleSorter
import t7.DiSetup
import kotlinx.coroutines.launch
import app.di.requireInstance
import kotlinx.coroutines.runBlocking
import remotestate.RemoteStateSink
import app.remotestate.AppRemoteStateEntry
import app.modules.AppModule
import app.content3.ContentInitializer
import zk.BuildHelper
import app.iplocation.flow.IPLocationStartup

class KibaApplication: Application() {

    @JvmField
    val scope = CoroutineScope(Dispatchers.Default)

    @JvmField
    val stateHolder = lazy {
        requireInstance(
            ModuleSorterHolder.resolver().resolve(RouteNavigator::class, Unit, ParametersHolder(*arrayOf<Any?>()))
        ) as RouteNavigator
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are forwarded to the resolver after the framework handles them.
        ModuleSorterHolder.resolver().onConfigurationChanged()
    }

    override fun onCreate() {
        super.onCreate()

        // The channel is created before DI, so it does not depend on any resolved service.
        setupNotificationsChannelIfNeeded()

        DiSetup.setup(this)

        val libraries: Collection<Module> = listOf(AppModule())

        // generated modules first, then the app's own ones
        val modules = ModuleSorter.defaults + libraries

        val initializers: List<Initializer> = listOf(
            ConfigInitializer(),
            CrashlyticsLogger()
        )
        val registry = Registry()
        for (initializer in initializers) {
            // The cast throws ClassCastException for any initializer that is not also a Plugin.
            // Each addition is made under a lock on the plugins collection.
            val plugins = arrayOf(initializer as Plugin)
            synchronized(registry.plugins) {
                registry.plugins.addAll(plugins)
            }
        }

        val controller = ModuleBuilder()
        // The context module goes in before the default and app modules.
        controller.add(ContextModule(this))
        controller.add(*modules.toTypedArray())
        // The holder is published before start(), so the resolver is already reachable while the
        // modules start.
        ModuleSorterHolder.instance = BuildHelper(registry, controller, this)
        controller.start(emptyList())

        (requireInstance(
            ModuleSorterHolder.resolver().resolve(ContentInitializer::class, Unit, ParametersHolder(*arrayOf<Any?>()))
        ) as ContentInitializer).initialize()

        // blocks until the previous navigation state is restored
        runBlocking {
            // This is the first read of the lazy navigator, so RouteNavigator is resolved here.
            stateHolder.value.restoreNavigation()
        }

        // The location refresh is launched without being awaited, so onCreate continues at once.
        scope.launch {
            (requireInstance(
                ModuleSorterHolder.resolver()
                    .resolve(LocationPermissionsService::class, Unit, ParametersHolder(*arrayOf<Any?>()))
            ) as LocationPermissionsService).refresh()
        }

        // The IP location is fetched for each content (the service manager waits for it); this
        // runs as long as the app does.
        scope.launch {
            (requireInstance(
                ModuleSorterHolder.resolver().resolve(IPLocationStartup::class, Unit, ParametersHolder(*arrayOf<Any?>()))
            ) as IPLocationStartup).invoke(this)
        }

        val stateEventSink = requireInstance(
            ModuleSorterHolder.resolver().resolve(RemoteStateSink::class, Unit, ParametersHolder(*arrayOf<Any?>()))
        ) as RemoteStateSink
        val reviewSettings = requireInstance(
            ModuleSorterHolder.resolver().resolve(AppReviewSettings::class, Unit, ParametersHolder(*arrayOf<Any?>()))
        ) as AppReviewSettings
        // The safe cast gives null instead of throwing when the telephony service is missing or
        // has another type.
        AppRemoteStateEntry(
            getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager,
            reviewSettings
        ).populate(stateEventSink)
    }

    /**
     * This runs on every start. Android treats creating a channel whose id already exists as an
     * update of that channel, so repeated starts do not add duplicates.
     */
    private fun setupNotificationsChannelIfNeeded() {
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = "Default"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val mChannel = NotificationChannel(channelId, channelName, importance)

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }
}
