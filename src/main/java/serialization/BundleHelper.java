/*
 * Stores a JsonEncodable in a Bundle as its serialized string, writing null under the key when the
 * value is null.
 */
package serialization;

import android.os.Bundle;

public final class BundleHelper {
    public static final void putEncodable(Bundle bundle, String key, JsonEncodable jsonEncodable) {
        bundle.putString(key, jsonEncodable != null ? jsonEncodable.serializeToString() : null);
    }
}
