/*
 * Holds the state of a filter selector: groups of items keyed by string, each group a list mixing
 * titles and tappable options, plus a callback for clearing. The map is stored as given, so its
 * insertion order is the order seen when iterating groups. Items compare by value, and the holder
 * compares both the map and the callback, so two holders built with different callback instances
 * are equal only if those callbacks compare equal.
 */
package filtering2;

import androidx.activity.TextBuilders;

import androidx.appcompat.widget.HashCombiner;

import kotlin.Unit;

import callbacks.CompletionCallback;
import callbacks.TapCallback;

import com.allevan.lorroren.filtering.FilterTapHandler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectorData {
    public final Map<String, List<FilterItem>> filters;
    public final CompletionCallback<List<String>, Unit> onClearTap;

    /**
     * Base type shared by the title and option entries stored in each filter group's list.
     */
    public static abstract class FilterItem {

        public static final class FilterOption extends FilterItem {
            public final String filterId;
            public final boolean isActive;
            public final String label;
            public final TapCallback<Unit> onTap;

            /**
             * onTap is stored without a null check, unlike the id and label.
             */
            public FilterOption(String filterId, String label, boolean isActive, FilterTapHandler onTap) {
                Intrinsics.checkNotNullParameter(filterId, "filterId");
                Intrinsics.checkNotNullParameter(label, "label");
                this.filterId = filterId;
                this.label = label;
                this.isActive = isActive;
                this.onTap = onTap;
            }

            // Options are equal by id and label only; the active state and the callback are ignored.
            @Override
            public final boolean equals(Object obj) {
                if (obj instanceof FilterOption) {
                    FilterOption other = (FilterOption) obj;
                    if (Intrinsics.areEqual(this.filterId, other.filterId) && Intrinsics.areEqual(this.label, other.label)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public final int hashCode() {
                // Hashes the same two fields that equals compares, so an active and an inactive
                // copy of one option share a hash and count as one set element or map key.
                return HashCombiner.combine(this.label, this.filterId.hashCode() * 31, 31);
            }

            @Override
            public final String toString() {
                // Unlike equals, the text form includes isActive and the callback, so two equal
                // options can print differently.
                StringBuilder sb = new StringBuilder("Option(filterId=");
                sb.append(this.filterId);
                sb.append(", label=");
                sb.append(this.label);
                sb.append(", isActive=");
                sb.append(this.isActive);
                sb.append(", onTap=");
                sb.append(this.onTap);
                sb.append(")");
                return sb.toString();
            }
        }

        public static final class FilterTitle extends FilterItem {
            public final String title;

            public FilterTitle(String title) {
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof FilterTitle)) {
                    return false;
                }
                FilterTitle other = (FilterTitle) obj;
                return Intrinsics.areEqual(this.title, other.title);
            }

            @Override
            public final int hashCode() {
                // Matches equals, which looks only at the title text.
                return this.title.hashCode();
            }

            @Override
            public final String toString() {
                return TextBuilders.build(new StringBuilder("Title(title="), this.title, ")");
            }
        }
    }

    /**
     * The map argument is kept by reference, so later changes to it show through filters.
     */
    public FilterSelectorData(LinkedHashMap linkedHashMap, ClearTapHandler completionCallback) {
        this.filters = linkedHashMap;
        this.onClearTap = (CompletionCallback<List<String>, Unit>) (CompletionCallback) completionCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterSelectorData)) {
            return false;
        }
        FilterSelectorData other = (FilterSelectorData) obj;
        return Intrinsics.areEqual(this.filters, other.filters) && Intrinsics.areEqual(this.onClearTap, other.onClearTap);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: with a filters hash of 2 and a callback hash of 5
        // the result is 2 * 31 + 5 = 67.
        return this.onClearTap.hashCode() + this.filters.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "FilterSelectorData(filters=" + this.filters + ", onClearTap=" + this.onClearTap + ")";
    }
}
