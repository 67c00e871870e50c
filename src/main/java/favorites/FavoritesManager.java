package favorites;

import store.StoredListStore;

/**
 * The name the schedule bindings use for a {@link StoredListStore}; it adds nothing.
 */
public interface FavoritesManager<T> extends StoredListStore<T> {
}
