package com.allevan.event.scheduleItem

import android.content.Context
import androidx.work.WorkManager
import api.RequestApi
import app.content.coroutines.NamedValues
import app.events.EventConfigurationHolder
import app.events.EventFileStorage
import app.events.EventStorageBase
import app.garrifen.EventDataProcessor
import app.garrifen.RoomEventDataProcessor
import com.allevan.event.dao.EventDatabase
import java.util.function.Supplier
import kotlinx.coroutines.flow.filterIsInstance
import app.localization.StringResolver
import app.provider.ResultProvider
import app.myschedule.remotestate.MyScheduleCounter
import data.ScheduleDataSource
import data.flow.ItemFlowFactory
import data.flow.ItemFlowSource
import layouts.LayoutSource
import metrics.MetricsLogger
import stages.StageFlowSource
import stages.StageRepository
import app.widgets2.LazyProvider
import com.allevan.lorroren.counter.Counter
import kotlinx.serialization.json.JsonElement
import schedule.ScheduleDao
import binding.BindingRegistrar
import com.allevan.event.automation.AutomationRepository
import com.allevan.event.automation.ConcreteAutomationManager
import com.allevan.event.dao.RoomDatabaseHelper
import definition.BindingKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import notifications.NotificationPermissionSource
import reminders.ConcreteScheduleRemindersService
import reminders.ScheduleRemindersCallback
import resolution.ComponentResolver
import app.localstorage.LocalStorage as Storage
import store.StoredListStore
import timezone.ZoneIdProvider

/**
 * The event services no other module binds: the event database (as the ResultProvider the
 * repositories read), the timed schedule items (ScheduleDataSource, also as RequestApi), time
 * slots and stages, the schedule's analytics sink, the automation runner, My Schedule under its
 * StoredListStore name, the My Schedule counter, and the schedule reminders, which start with the
 * container; and the event recipe ("recipe", with its "recipeOverride" form) with its data processor.
 */
object EventServices {

    @JvmStatic
    fun register(registrar: BindingRegistrar) {
        registrar.bind<ResultProvider> { resolver, _ ->
            RoomDatabaseHelper(resolver.get<Context>(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
        }
        // The event recipe's configuration (reminder intervals, automations), empty until published.
        registrar.bind<EventConfigurationHolder> { _, _ -> EventConfigurationHolder() }
        // The event recipe: its config.json goes to the holder above, its database file replaces
        // the event database through the data processor.
        registrar.bind<EventDataProcessor> { resolver, _ ->
            RoomEventDataProcessor(resolver.get<Context>(), Supplier {
                resolver.get<ResultProvider>().getOutcome().filterIsInstance<EventDatabase>()
            })
        }
        registrar.bind<EventStorageBase>(BindingKind.PROVIDER, "recipe") { resolver, _ ->
            EventStorageBase(resolver.get<EventDataProcessor>(), resolver.get<EventConfigurationHolder>())
        }
        registrar.bind<EventFileStorage>(BindingKind.PROVIDER, "recipeOverride") { resolver, _ ->
            EventFileStorage(resolver.get<Context>(), resolver.get<EventDataProcessor>(), resolver.get<EventConfigurationHolder>())
        }
        registrar.bind<ScheduleDataSource> { resolver, _ ->
            ScheduleDataSource(resolver.get<ResultProvider>(), Dispatchers.IO)
        }
        registrar.bind<RequestApi> { resolver, _ -> resolver.get<ScheduleDataSource>() }
        registrar.bind<ItemFlowSource> { resolver, _ -> ItemFlowFactory(resolver.get<ResultProvider>(), Dispatchers.IO) }
        registrar.bind<StageFlowSource> { resolver, _ -> StageRepository(resolver.get<ResultProvider>(), Dispatchers.IO) }
        registrar.bind<LayoutSource> { resolver, _ ->
            val metrics = resolver.get<MetricsLogger>()
            LayoutSource { event -> metrics.log(event) }
        }
        registrar.bind<AutomationRepository> { resolver, _ ->
            ConcreteAutomationManager(resolver, resolver.getLogger(), CoroutineScope(SupervisorJob() + Dispatchers.Default))
        }
        // The same manager the "MySchedule" FavoritesManager binding builds.
        registrar.bind<StoredListStore<*>>(BindingKind.PROVIDER, "MySchedule") { resolver, parameters ->
            ScheduleDetailProviderBinding.INSTANCE.invoke(resolver, parameters)
        }
        // Counter "Event.Counter.MySchedule": its JSON params come as the first parameter.
        registrar.bind(Counter::class, BindingKind.PROVIDER, MyScheduleCounter.key) { resolver, parameters ->
            MyScheduleCounter(
                parameters.values[0] as JsonElement,
                resolver.get<ScheduleDao>(),
                resolver.get<StoredListStore<Long>>("MySchedule"),
                resolver.getLogger(),
            )
        }
        registrar.bind<ScheduleRemindersCallback> { resolver, _ ->
            ConcreteScheduleRemindersService(
                WorkManager.getInstance(resolver.get<Context>()),
                CoroutineScope(SupervisorJob() + Dispatchers.Default),
                resolver.get<NamedValues>(),
                resolver.get<ZoneIdProvider>(),
                resolver.get<StringResolver>(),
                resolver.get<EventConfigurationHolder>(),
                resolver.get<RequestApi>(),
                LazyProvider(Storage::class, resolver, Unit),
                resolver.get<NotificationPermissionSource>(),
                resolver.get<StoredListStore<Long>>("MySchedule"),
            )
        }
    }

    /**
     * Starts the schedule reminders. A missing dependency is logged and leaves reminders off.
     */
    @JvmStatic
    fun start(resolver: ComponentResolver) {
        try {
            resolver.get<ScheduleRemindersCallback>().collectScheduleReminders()
        } catch (t: Throwable) {
            resolver.getLogger().log("Schedule reminders not started", t)
        }
    }
}
