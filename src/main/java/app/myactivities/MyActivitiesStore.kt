package app.myactivities

import app.content.MyActivitiesState
import app.content.activity.ContentActivityDao
import com.allevan.core.remotestate.RemoteStateEntry
import app.lists.FilterableList
import app.localstorage.LocalStorageResolver
import app.widgets2.LazyProvider
import kotlinx.serialization.builtins.serializer
import myperformers.StoredIdsStore
import remotestate.RemoteStateSink

/**
 * My Activities: the ids of the activities the user keeps, stored as "myActivityIds" and sent to
 * the remote state as "my_activities" (see app.content.MyActivitiesState). Bound as
 * StoredListStore "MyActivities".
 */
class MyActivitiesStore(
    remoteState: RemoteStateSink,
    localStorage: LazyProvider<LocalStorageResolver>,
    private val repository: ContentActivityDao,
) : StoredIdsStore<Long>(remoteState, localStorage, "myActivityIds", Long.serializer()) {

    override fun remoteStateEntry(ids: Set<Long>): RemoteStateEntry = MyActivitiesState(ids)

    override fun filterableList(): FilterableList<*> = repository
}
