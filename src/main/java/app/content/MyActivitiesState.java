/*
 * Builds a remote state entry named "my_activities" whose value is a JSON array of the given
 * activity ids, with type PROJECT and false as its last flag.
 */
package app.content;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyActivitiesState extends RemoteStateEntry {

    /**
     * Turns each id into a JSON number primitive in the set's iteration order. For example, {3, 7}
     * gives primitives 3 and 7, and an empty set gives an empty array.
     */
    private static ArrayList toJsonElements(final Set<Long> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        final Iterable iterable = (Iterable) ids;
        // The list is sized to the set's size; 10 is used only for iterables that are not
        // collections.
        final ArrayList elements = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            elements.add(JsonElementKt.JsonPrimitive(((Number) item).longValue()));
        }
        return elements;
    }

    public MyActivitiesState(final Set<Long> ids) {
        // The conversion is a static helper because it has to finish before the super call can
        // take its result.
        super("my_activities", new JsonArray(toJsonElements(ids)), RemoteStateEntry.Type.PROJECT, false);
    }
}
