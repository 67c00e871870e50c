/*
 * Value type naming an aspect that a ServiceHandler reports. Two aspects are equal exactly when
 * their names are equal, and hashCode follows the name, so aspects behave consistently as map keys
 * and set members.
 */
package com.allevan.core.services.manager;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceAspect {
    public static final ServiceAspectCompanion Companion = new ServiceAspectCompanion();
    public final String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceAspect)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.name, (Object) ((ServiceAspect) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "ServiceAspect(name=" + this.name + ')';
    }

    public ServiceAspect(String str) {
        // Null names are rejected here, so equals and hashCode can use name without null checks.
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
    }

    public static final class ServiceAspectCompanion {
    }
}
