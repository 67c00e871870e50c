package support;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.support.AppUtils2;
import zk.AppCoroutineScope;

/**
 * Another name of the app's accessors (app.support.AppUtils2), for callers that use them under it;
 * mapOf joins kotlin.collections.MapsKt.mapOf.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static AppCoroutineScope getApp() {
        return AppUtils2.getApplication();
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
