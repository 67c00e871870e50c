package com.allevan.core.content.manager;

import mm.n_2;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectNameMapper extends n_2 implements lm.l_2 {
    public static final ProjectNameMapper INSTANCE = new ProjectNameMapper();

    public ProjectNameMapper() {
        super(1);
    }

    @Override
    public final Object O(Object o) {
        kotlin.Pair it = (kotlin.Pair) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast throws ClassCastException if the pair's u field holds anything other than a
        // String.
        return (String) it.getFirst();
    }
}
