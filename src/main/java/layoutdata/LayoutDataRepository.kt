package layoutdata

import serialization.JsonEncodable

/**
 * Keeps the layout data screens are built from, by a key (the data's hash code), so that a screen
 * recreated by the system (with only the key in its arguments) finds its data again.
 */
interface LayoutDataRepository {

    fun store(key: Int, data: JsonEncodable<*>)

    /**
     * The data stored under [key], rebuilt from its JSON by [restore]; null when nothing is stored
     * under the key.
     */
    fun restore(key: Int, restore: (String) -> JsonEncodable<*>?): JsonEncodable<*>?
}
