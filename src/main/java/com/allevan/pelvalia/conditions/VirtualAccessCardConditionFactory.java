/*
 * Holds a callable reference to the VirtualAccessCardCondition constructor that takes a
 * LocalStorage. Callers share the single INSTANCE, and each `invoke` builds a new condition.
 */
package com.allevan.pelvalia.conditions;

import app.localstorage.LocalStorage;

import kotlin.jvm.functions.Function1;

import runtime.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualAccessCardConditionFactory extends FunctionReference implements Function1 {
    public static final VirtualAccessCardConditionFactory INSTANCE = new VirtualAccessCardConditionFactory();

    public VirtualAccessCardConditionFactory() {
        // The reference metadata gives arity 1, the owner class, the constructor name and its JVM
        // signature.
        super(1, VirtualAccessCardCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LocalStorage localStorage = (LocalStorage) obj;
        // A null storage fails here, before the constructor is reached.
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        return new VirtualAccessCardCondition(localStorage);
    }
}
