/*
 * Predicate that keeps only contents whose project differs from the given name.
 */
package com.allevan.core.content.manager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtherProjectFilter extends Lambda implements lm.l_2 {
    public final String projectName;

    @Override
    public final Object O(Object o) {
        Content it = (Content) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses null-tolerant equality, so a null projectName excludes only contents whose project
        // is also null.
        return !Intrinsics.areEqual(it.project, this.projectName);
    }

    public OtherProjectFilter(String projectName) {
        super(1);
        this.projectName = projectName;
    }
}
