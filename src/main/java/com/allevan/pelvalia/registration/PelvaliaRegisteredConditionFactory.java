/*
 * Wraps the PelvaliaRegisteredCondition constructor as a one-argument function over LocalStorage.
 * ConditionBinding supplies the storage and calls the shared INSTANCE.
 */
package com.allevan.pelvalia.registration;

import app.localstorage.LocalStorage;

import kotlin.jvm.functions.Function1;

import mm.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PelvaliaRegisteredConditionFactory extends kotlin.jvm.internal.Lambda<PelvaliaRegisteredCondition> implements Function1<LocalStorage, PelvaliaRegisteredCondition> {
    public static final PelvaliaRegisteredConditionFactory INSTANCE = new PelvaliaRegisteredConditionFactory();

    public PelvaliaRegisteredConditionFactory() {
        super(1);
    }

    @Override
    public final PelvaliaRegisteredCondition invoke(LocalStorage localStorage) {
        // A null storage fails here, before the condition is constructed.
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        return new PelvaliaRegisteredCondition(localStorage);
    }
}
