package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Joins kotlin.collections.CollectionsKt: first is CollectionsKt.first (throws on an empty list).
 */
public final class ListHelper {
    private ListHelper() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
