/*
 * Wraps the RootLayoutState constructor as a two-argument function over storage and the root
 * layout manager. RootLayoutBinding calls its shared INSTANCE.
 */
package com.allevan.pelvalia.registration;

import app.localstorage.LocalStorage;
import app.rootview.RootLayoutManager;

import kotlin.jvm.functions.Function2;

import manager.RootLayoutState;

import mm.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RootLayoutStateFactory extends kotlin.jvm.internal.Lambda<RootLayoutState> implements Function2<LocalStorage, RootLayoutManager, RootLayoutState> {
    public static final RootLayoutStateFactory INSTANCE = new RootLayoutStateFactory();

    public RootLayoutStateFactory() {
        super(2);
    }

    @Override
    public final RootLayoutState invoke(LocalStorage localStorage, RootLayoutManager rootLayoutManager) {
        // Storage is checked first, then the manager, so a null in either fails before
        // construction and the error names p0 or p1.
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        Intrinsics.checkNotNullParameter(rootLayoutManager, "p1");
        return new RootLayoutState(localStorage, rootLayoutManager);
    }
}
