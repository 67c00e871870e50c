package identity;

import store.StoredValue;

/**
 * A list row with an id, so that lists can tell rows apart and stored id lists (my performers,
 * my locations) can add or remove it.
 */
public interface Identifiable extends StoredValue<Object> {
}
