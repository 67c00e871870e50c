/*
 * Contract for lists whose items expose an id and that can be filtered by a predicate inside a
 * coroutine.
 */
package app.lists;

import com.allevan.lorroren.filtering.FilteringPredicate;

import kotlin.coroutines.Continuation;

public interface FilterableList<T extends FilterableList.ItemIdentified<?>> {
    Object filter(FilteringPredicate filteringPredicate, Continuation continuation);

    public static interface ItemIdentified<V> {
        V getItemId();
    }
}
