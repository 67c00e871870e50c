/*
 * Immutable value that pairs a reminder interval in minutes with its display text. Equality,
 * hashing and the string form all use both fields.
 */
package onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderIntervalViewData {

    public final int minutes;

    public final String text;

    public ReminderIntervalViewData(final int minutes, final String text) {
        this.minutes = minutes;
        this.text = text;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof ReminderIntervalViewData)) return false;
        ReminderIntervalViewData thatInterval = (ReminderIntervalViewData)that;
        if (this.minutes != thatInterval.minutes) return false;
        // Intrinsics.areEqual treats two null texts as equal.
        if (!Intrinsics.areEqual(this.text, thatInterval.text)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as minutes * 31 + text hash; for 15 minutes and a text hash of h
        // this gives 465 + h. The text must be non-null here, or the call throws.
        int hash = Integer.hashCode(this.minutes);
        hash = hash * 31 + this.text.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "ReminderIntervalViewData(minutes=" + this.minutes + ", text=" + this.text + ")";
    }
}
