/*
 * Wraps a set of schedule item ids as the project-scoped remote state entry "my_schedule_items",
 * stored as a JSON array.
 */
package app.myschedule.remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.ArrayList;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;

import vp.g_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MyScheduleItemsRemoteState extends RemoteStateEntry {
    public MyScheduleItemsRemoteState(Set<Long> ids) {
        super("my_schedule_items", new JsonArray(toJson(ids)), RemoteStateEntry.Scope.PROJECT, false);
    }

    private static ArrayList toJson(Set<Long> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // The list is sized to the set and gets one element per id from g_2.b, in the set's
        // iteration order, so an empty set gives an empty array.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
        for (Long id : ids) {
            list.add(g_2.b(id.longValue()));
        }
        return list;
    }
}
