package com.allevan.core.content.manager;

import mm.n_2;

public final class OtherProjectFilter extends n_2 implements lm.l_2 {
    public final String projectName;

    @Override
    public final Object O(Object o) {
        Content it = (Content) o;
        mm.l_2.e(it, "it");
        // Returns true when the content's project differs from projectName, so a filter with it
        // keeps other projects only.
        return !mm.l_2.a(it.project, this.projectName);
    }

    public OtherProjectFilter(String projectName) {
        super(1);
        this.projectName = projectName;
    }
}
