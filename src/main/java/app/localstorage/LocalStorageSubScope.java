/*
 * A named node below another node, reusing its parent's container; the name is validated on
 * construction.
 */
package app.localstorage;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocalStorageSubScope implements LocalStorageNode {
    public final LocalStorageName name;
    public final LocalStorageNode parent;
    public final LocalStorageContainer storage;

    public LocalStorageSubScope(String name, LocalStorageNode parent) {
        // Checked first so a null parent fails here with its parameter name rather than at
        // parent.getStorage.
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Throws for names outside LocalStorageName's pattern; "core/x", for example, fails
        // because of the '/'.
        this.name = new LocalStorageName(name);
        this.parent = parent;
        // Taken from the parent once, so a chain of sub-scopes shares the container of the project
        // scope at its root.
        this.storage = parent.getStorage();
    }

    @Override
    public final LocalStorageName getName() {
        return this.name;
    }

    @Override
    public final LocalStorageNode getParent() {
        return this.parent;
    }

    @Override
    public final LocalStorageContainer getStorage() {
        return this.storage;
    }
}
