/*
 * A sub-scope named "core" under a project scope, sharing that project's storage container.
 */
package app.localstorage;

import kotlin.jvm.internal.Intrinsics;

public final class CoreScope extends LocalStorageSubScope {
    public CoreScope(ProjectScope parent) {
        super("core", parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
