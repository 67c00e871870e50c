/*
 * Merge step for RequestLoader that ignores the resolver and the default and returns the loaded
 * value as it is; only the resolver is checked for null.
 */
package appreview;

import app.localstorage.LocalStorageResolver;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RequestsMerger extends Lambda implements Function3 {
    public static final RequestsMerger INSTANCE = new RequestsMerger();

    public RequestsMerger() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Intrinsics.checkNotNullParameter((LocalStorageResolver) obj, "<anonymous parameter 0>");
        return obj3;
    }
}
