/*
 * Builds the writer side of the requests property: given a key and a container, it returns a new
 * RequestSaver bound to both. The single INSTANCE is shared, and a null key or container fails the
 * parameter check before anything is created.
 */
package appreview;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RequestsKeyFactory extends Lambda implements Function2 {
    public static final RequestsKeyFactory INSTANCE = new RequestsKeyFactory();

    public RequestsKeyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageKey key = (LocalStorageKey) obj;
        LocalStorageContainer container = (LocalStorageContainer) obj2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        return new RequestSaver(container, key);
    }
}
