package store;

import app.lists.FilterableList;

/**
 * An id handed to a {@link StoredListStore} to add or remove.
 */
public interface StoredValue<T> extends FilterableList.ItemIdentified<T> {
}
