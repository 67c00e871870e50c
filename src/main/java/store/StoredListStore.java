package store;

import java.util.Set;

import app.lists.FilterableList;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A stored set of ids (my schedule, my activities, my performers, my locations): its current
 * value, a flow of it, membership, add and remove, and the list its ids come from. The default
 * members are the other names callers use for the same things.
 */
public interface StoredListStore<T> {
    FilterableList<?> filterableList();

    StateFlow<Set<T>> items();

    Set<T> getFavoriteIds();

    boolean isFavorite(Object item);

    void addFavorite(FilterableList.ItemIdentified<T> item);

    void removeFavorite(FilterableList.ItemIdentified<T> item);

    default StateFlow<Set<T>> getItems() {
        return items();
    }

    default StateFlow<Set<T>> getStateFlow() {
        return items();
    }

    default StateFlow<Set<T>> asFlow() {
        return items();
    }

    default StateFlow<Set<T>> flow() {
        return items();
    }

    default StateFlow<Set<T>> observe() {
        return items();
    }

    default StateFlow<Set<T>> source() {
        return items();
    }

    default StateFlow<Set<T>> storedIds() {
        return items();
    }

    default StateFlow<Set<T>> storedItemsFlow() {
        return items();
    }

    default Set<T> storedItems() {
        return getFavoriteIds();
    }

    default Set<T> values() {
        return getFavoriteIds();
    }

    default boolean contains(T id) {
        return getFavoriteIds().contains(id);
    }

    default void add(StoredValue<T> value) {
        addFavorite(value);
    }

    default void remove(StoredValue<T> value) {
        removeFavorite(value);
    }
}
