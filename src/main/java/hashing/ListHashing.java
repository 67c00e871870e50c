package hashing;

import collections.ListHashCombiner;

/**
 * R8's outlined data-class hash step under the name StageEntity uses; see ListHashCombiner.
 */
public final class ListHashing {
    private ListHashing() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return ListHashCombiner.combine(value, hash, multiplier);
    }
}
