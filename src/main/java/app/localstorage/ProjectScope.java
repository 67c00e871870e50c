/*
 * Root node of a scope tree: holds a project name and the container, and reports no parent.
 */
package app.localstorage;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectScope implements LocalStorageNode {
    public final LocalStorageContainer storage;
    public final LocalStorageName name;

    public ProjectScope(String project, LocalStorageContainer localStorageContainer) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(localStorageContainer, "localStorageContainer");
        this.storage = localStorageContainer;
        // An explicit check is needed because "@" passes LocalStorageName's pattern; the getters
        // map a key's project "@" to "project" for this reason.
        if (Intrinsics.areEqual(project, "@")) {
            throw new IllegalArgumentException("@ is not a valid project name.");
        }
        this.name = new LocalStorageName(project);
    }

    @Override
    public final LocalStorageName getName() {
        return this.name;
    }

    // The project's name, as the check-in code reads it (project.name).
    public final LocalStorageName getProject() {
        return this.name;
    }

    @Override
    public final LocalStorageNode getParent() {
        // A null parent marks this as the top of the tree.
        return null;
    }

    @Override
    public final LocalStorageContainer getStorage() {
        return this.storage;
    }
}
