package identity;

import app.lists.FilterableList;

/**
 * An item with an id of type V: the list item identity (FilterableList.ItemIdentified) under the
 * name the favourites rows use.
 */
public interface HasItemId<V> extends FilterableList.ItemIdentified<V> {
}
