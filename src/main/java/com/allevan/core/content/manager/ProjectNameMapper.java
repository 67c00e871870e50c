/*
 * Extracts the first component of a Pair as a String, e.g. the project from a (project, appliedAt)
 * pair; being stateless, it is shared through INSTANCE.
 */
package com.allevan.core.content.manager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProjectNameMapper extends Lambda implements lm.l_2 {
    public static final ProjectNameMapper INSTANCE = new ProjectNameMapper();

    public ProjectNameMapper() {
        super(1);
    }

    @Override
    public final Object O(Object o) {
        kotlin.Pair it = (kotlin.Pair) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast fails with ClassCastException if the first component is not a String.
        return (String) it.getFirst();
    }
}
