/*
 * Registers the activity bindings: a content-backed ContentActivityDao, the My Activities stored
 * list, the list and detail features, one ViewModel binding per view-model class, and the
 * in-my-activities condition. Stored lists are told apart by a string qualifier: "MyActivities"
 * here, and "MySchedule" for a list the detail view model reads but this module does not register.
 * The list view model uses the resolver's locale when the resolver is an AppCoroutineScope, and
 * the JVM default locale otherwise.
 */
package com.allevan.event.activity

import androidx.lifecycle.ViewModel
import app.activities.tagfilter.ActivitiesListViewModel
import app.activities.tagfilter.ActivityDetailViewModel
import app.conditions.ConditionResolver
import app.content.activity.ContentActivityDao
import app.content.activity.ContentActivityRepository
import app.di.DependencyAssembly
import app.localization.StringResolver
import app.localstorage.LocalStorageResolver
import app.myactivities.MyActivitiesStore
import app.provider.ResultProvider
import app.widgets2.LazyProvider
import app.widgets2.WidgetCollectionLookup
import app.widgets2.WidgetFactory
import binding.BindingRegistrar
import binding.ParametersHolder
import com.allevan.event.activity.conditions.IsInMyActivitiesCondition
import com.allevan.lorroren.filtering.FilteringHandler
import definition.BindingKind
import injection.DiHelper
import kotlinx.coroutines.Dispatchers
import remotestate.RemoteStateSink
import resolution.ComponentResolver
import store.StoredListStore
import zk.AppCoroutineScope

/**
 * The activities: their repository, My Activities (StoredListStore "MyActivities"), the list and
 * detail features with their view models, and the "Event.IsInMyActivities" condition.
 */
class ActivitiesModule : DependencyAssembly {

    override fun register(registrar: BindingRegistrar) {
        // The repository reads through the ResultProvider and runs on Dispatchers.IO, the
        // dispatcher meant for blocking I/O.
        registrar.bind<ContentActivityDao>(BindingKind.PROVIDER) { resolver, _ ->
            ContentActivityRepository(resolver.get<ResultProvider>(), Dispatchers.IO)
        }
        // The later StoredListStore<Long> lookups use the same MY_ACTIVITIES qualifier to reach
        // this store.
        registrar.bind<StoredListStore<*>>(BindingKind.PROVIDER, MY_ACTIVITIES) { resolver, _ ->
            MyActivitiesStore(
                resolver.get<RemoteStateSink>(),
                LazyProvider(LocalStorageResolver::class, resolver, Unit),
                resolver.get<ContentActivityDao>(),
            )
        }
        // Each feature is bound by its FEATURE_KEY and built by a factory that ignores both
        // resolver and parameters.
        DiHelper.bindFeature(registrar, ActivitiesListFeature.FEATURE_KEY) { _, _ -> ActivitiesListFeature() }
        DiHelper.bindFeature(registrar, ActivityDetailFeature.FEATURE_KEY) { _, _ -> ActivityDetailFeature() }
        // View models are bound under ViewModel with their class as the qualifier (ViewModelFactory).
        registrar.bind(ViewModel::class, BindingKind.PROVIDER, ActivitiesListViewModel::class.java) { resolver, parameters ->
            ActivitiesListViewModel(
                resolver.get<ContentActivityDao>(),
                // The filtering handler gets the view model's parameters: mode, then filtering info.
                DiHelper.unwrap(resolver.resolve(FilteringHandler::class, Unit, ParametersHolder(*parameters.values))) as FilteringHandler,
                resolver.get<WidgetFactory>(),
                resolver.get<StringResolver>(),
                resolver.get<StoredListStore<Long>>(MY_ACTIVITIES),
                (resolver as? AppCoroutineScope)?.getLocale() ?: java.util.Locale.getDefault(),
            )
        }
        // The detail view model needs both My Activities and the "MySchedule" store, so a
        // "MySchedule" binding must exist before a detail screen can resolve it.
        registrar.bind(ViewModel::class, BindingKind.PROVIDER, ActivityDetailViewModel::class.java) { resolver, _ ->
            ActivityDetailViewModel(
                resolver.get<ContentActivityDao>(),
                resolver.get<ResultProvider>(),
                resolver.get<StringResolver>(),
                resolver.get<StoredListStore<Long>>(MY_ACTIVITIES),
                resolver.get<StoredListStore<Long>>("MySchedule"),
                resolver.get<WidgetCollectionLookup>(),
                resolver.get<WidgetFactory>(),
            )
        }
        // The condition tests membership against the same My Activities store, keyed by
        // IsInMyActivitiesCondition.KEY.
        registrar.bind(ConditionResolver::class, BindingKind.PROVIDER, IsInMyActivitiesCondition.KEY) { resolver, _ ->
            IsInMyActivitiesCondition(resolver.get<StoredListStore<Long>>(MY_ACTIVITIES))
        }
    }

    /**
     * Nothing is done at resolve time; every object here is built by its factory when it is looked
     * up.
     */
    override fun resolve(resolver: ComponentResolver) {
    }

    companion object {
        /**
         * The store binding, both view models and the condition share this qualifier, so changing
         * it here changes all of them together.
         */
        const val MY_ACTIVITIES = "MyActivities"
    }
}
