package appreview;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class RequestsStoreFactory extends Lambda implements Function2 {
    public RequestsStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageKey key = (LocalStorageKey) obj;
        LocalStorageContainer container = (LocalStorageContainer) obj2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        // Loads through RequestsMerger, with the empty list as the default used when nothing is stored or
        // decoding yields null.
        return new RequestLoader(key, container, RequestsMerger.INSTANCE, EmptyList.INSTANCE);
    }
}
