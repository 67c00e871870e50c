/*
 * Holds a process-wide list of recipes and a Recipe type with no fields of its own, so its
 * equality and text form do not depend on any instance data.
 */
package com.allevan.core.content.manager;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeRegistry {
    /**
     * Static and shared by every caller in the process; OpenContentAction adds one default
     * configuration entry per element.
     */
    public static final ArrayList recipes = new ArrayList<>();

    public static final class Recipe {
        @Override
        public final boolean equals(Object other) {
            // Any two Recipe instances compare equal, since the only field check compares null
            // with null.
            if (this == other) {
                return true;
            }
            if (!(other instanceof Recipe)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            // Returns the same text for every instance.
            return "Recipe(key=null, enabled=false)";
        }
    }
}
