/*
 * Immutable view data for a filter bar: an ordered list of filters, each with an id, position,
 * label, selection state and tap callback. Both classes compare by value over every field,
 * including the callback, and hash over the same fields so that equal objects hash equally.
 */
package filtering;

import com.allevan.lorroren.filtering.FilterTapAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FilteringBarData {
    public final List<Filter> filters;

    public FilteringBarData(List<Filter> filters) {
        this.filters = filters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilteringBarData)) {
            return false;
        }
        FilteringBarData filteringBarData = (FilteringBarData) other;
        // Delegates to the list's equals, so the filters must match element by element and in the
        // same order.
        if (!Intrinsics.areEqual(this.filters, filteringBarData.filters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode();
    }

    @Override
    public final String toString() {
        return "FilteringBarData(filters=" + this.filters + ")";
    }

    public static final class Filter {
        public final String filterId;
        public final int index;
        public final lm.Function0<Unit> onTap;
        public final String name;
        public final boolean showArrow;
        public final boolean isSelected;

        /**
         * A null id fails fast; name and the callback are stored without checks.
         */
        public Filter(String id, int index, String name, boolean isSelected, FilterTapAction onTap) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.filterId = id;
            this.index = index;
            this.name = name;
            // No constructor argument controls the arrow, so every Filter built here has showArrow
            // set to true.
            this.showArrow = true;
            this.isSelected = isSelected;
            this.onTap = onTap;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Filter)) {
                return false;
            }
            Filter filter = (Filter) other;
            String otherFilterId = filter.filterId;
            if (!Intrinsics.areEqual(this.filterId, otherFilterId)) {
                return false;
            }
            if (this.index != filter.index) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, filter.name)) {
                return false;
            }
            if (this.showArrow != filter.showArrow) {
                return false;
            }
            if (this.isSelected != filter.isSelected) {
                return false;
            }
            // Callbacks are compared with their own equals, so two filters that differ only in a
            // separately created callback object may compare unequal.
            if (!Intrinsics.areEqual(this.onTap, filter.onTap)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines fields in the same order equals compares them, multiplying the running
            // value by 31 after each one; booleans contribute 1 or 0, so an unselected filter adds
            // 0 before the final multiply.
            int result = this.filterId.hashCode() * 31;
            int result5 = androidx.activity.b_2.a(this.index, result, 31);
            int n = androidx.appcompat.widget.l_2.b(this.name, result5, 31);
            int showArrow2 = this.showArrow ? 1 : 0;
            int n2 = ((n + showArrow2) * 31);
            int isSelected2 = this.isSelected ? 1 : 0;
            int result2 = ((n2 + isSelected2) * 31);
            return this.onTap.hashCode() + result2;
        }

        @Override
        public final String toString() {
            return "Filter(id=" + this.filterId + ", index=" + this.index + ", name=" + this.name + ", showArrow=" + this.showArrow + ", isSelected=" + this.isSelected + ", onTap=" + this.onTap + ")";
        }
    }
}
