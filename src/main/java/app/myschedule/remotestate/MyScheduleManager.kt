/*
 * Keeps the "my schedule" favorite ids in a local storage state and exposes them as a value, a
 * flow and membership checks. Adding or removing an id replaces the stored set, launches an
 * automation in the given scope and publishes the new set through the remote state sink. After an
 * add, the set is published at once without waiting for the automation. After a remove, it is
 * published only after the automation job has been joined.
 */
package app.myschedule.remotestate

import app.lists.FilterableList
import app.localstorage.LocalStorageResolver
import app.localstorage.store
import com.allevan.event.automation.AutomationRepository
import com.allevan.event.automation.AutomationRuns as EventAutomations
import app.widgets2.LazyProvider
import app.events.EventConfigurationHolder
import app.lists.FilterableList.ItemIdentified
import favorites.FavoritesManager as StoredListStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import remotestate.RemoteStateSink
import schedule.ScheduleDao

internal class MyScheduleManager(
    private val dataSource: ScheduleDao,
    private val notifier: RemoteStateSink,
    private val eventConfig: LazyProvider<LocalStorageResolver>,
    private val automationManager: AutomationRepository,
    private val eventConfiguration: EventConfigurationHolder,
    private val scope: CoroutineScope,
) : StoredListStore<Long> {

    /**
     * Every read and write goes through this call, so each one uses whatever resolver the provider
     * returns at that moment.
     */
    fun localStorage(): LocalStorageResolver = eventConfig.get()

    fun containsId(id: Long): Boolean = localStorage().myScheduleIds.store().state().value.contains(id)

    override fun filterableList(): FilterableList<*> = dataSource

    override fun items(): StateFlow<Set<Long>> = localStorage().myScheduleIds.store().state().flow

    override fun getFavoriteIds(): Set<Long> = localStorage().myScheduleIds.store().state().value

    /**
     * Any Number is accepted and converted, e.g. an Int 5 is looked up as 5L.
     */
    override fun isFavorite(item: Any?): Boolean = containsId((item as Number).toLong())

    override fun addFavorite(item: ItemIdentified<Long>) {
        // Adding an id that is already stored is a no-op: no automation runs and nothing is
        // published.
        if (containsId(item.itemId)) return

        localStorage().let {
            val atomicState = it.myScheduleIds.store().state()
            // plus builds a new set that replaces the stored value, so holders of the old set do
            // not see it change.
            atomicState.value = atomicState.value.plus(item.itemId)
        }

        // The launched job runs independently, so the submit below can happen before the
        // automation finishes.
        scope.launch {
            EventAutomations.runAutomationFor(
                automationManager = automationManager,
                automationKey = MyScheduleAutomation.key,
                config = eventConfiguration.configuration.value?.eventConfig
            )
        }

        notifier.submit(MyScheduleItemsRemoteState(getFavoriteIds()))
    }

    override fun removeFavorite(item: ItemIdentified<Long>) {
        // Removing an id that is not stored does nothing.
        if (!containsId(item.itemId)) return

        localStorage().let {
            val atomicState = it.myScheduleIds.store().state()
            atomicState.value = atomicState.value.minus(item.itemId)
        }

        scope.launch {
            // The updated favorites are published only once the automation job is done.
            EventAutomations.runAutomationFor(
                automationManager = automationManager,
                automationKey = MyScheduleRemovedAutomation.key,
                config = eventConfiguration.configuration.value?.eventConfig
            )?.join()

            // The ids are read after the join, so this submit also includes any changes made while
            // the automation ran.
            notifier.submit(MyScheduleItemsRemoteState(getFavoriteIds()))
        }
    }

    companion object
}
