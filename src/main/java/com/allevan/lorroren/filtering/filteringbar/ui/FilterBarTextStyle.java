/*
 * Builds a fixed three-level tree of text-style nodes: the top node takes an outside parent and
 * creates one child, which creates one grandchild, each passing itself to TextStyleSubsystem as
 * the parent. Each node reports its own constant label as its key: "filters", then "filter", then
 * "name".
 */
package com.allevan.lorroren.filtering.filteringbar.ui;

import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem;

import kotlin.jvm.internal.Intrinsics;

public final class FilterBarTextStyle extends TextStyleSubsystem {
    public final String label;
    public final FilterTextStyle filterStyle;

    public static final class FilterTextStyle extends TextStyleSubsystem {
        public final String label;
        public final NameTextStyle nameStyle;

        public static final class NameTextStyle extends TextStyleSubsystem {
            public final String label;

            public NameTextStyle(FilterTextStyle parent) {
                super(parent);
                // Java requires super(parent) to come first, so this null check runs only after
                // the base constructor has already received the parent.
                Intrinsics.checkNotNullParameter(parent, "parent");
                this.label = "name";
            }

            @Override
            public final String getKey() {
                return this.label;
            }
        }

        public FilterTextStyle(FilterBarTextStyle parent) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");
            this.label = "filter";
            this.nameStyle = new NameTextStyle(this);
        }

        @Override
        public final String getKey() {
            return this.label;
        }
    }

    public FilterBarTextStyle(TextStyleSubsystem parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.label = "filters";
        // The child is built eagerly, so constructing the top node constructs the whole tree.
        this.filterStyle = new FilterTextStyle(this);
    }

    @Override
    public final String getKey() {
        return this.label;
    }
}
