/*
 * Wraps a possibly null Long id so it can be added to or removed from a StoredListStore.
 */
package store;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Long id as a {@link StoredValue}; equal when the ids are equal.
 */
public final class LongValue implements StoredValue<Long> {
    public final Long id;

    public LongValue(Long id) {
        this.id = id;
    }

    @Override
    public final Long getItemId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LongValue && Intrinsics.areEqual(this.id, ((LongValue) other).id));
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 0, which stays consistent with equals, since Intrinsics.areEqual
        // treats two null ids as equal.
        return this.id == null ? 0 : this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "LongValue(id=" + this.id + ")";
    }
}
