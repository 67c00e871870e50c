package app.localstorage;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A path of LocalStorageName segments joined by '/', for example "@/installationId" or
 * "<project>/core/remoteState/messages". A first segment "%" stands for the current project and is
 * replaced by it in {@link #of(LocalStorageKey, String)}; "@" is the app-wide root.
 */
public final class LocalStorageKey {
    public static final String SEPARATOR = "/";
    public final String value;

    public LocalStorageKey(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Every segment must be a valid LocalStorageName, so "@/a/b" passes and "a b" or "a//b"
        // throw.
        for (String segment : value.split(SEPARATOR, -1)) {
            new LocalStorageName(segment);
        }
        this.value = value;
    }

    /**
     * The key of a scope node: the names from the root down to the node.
     */
    public static LocalStorageKey of(LocalStorageNode node) {
        Intrinsics.checkNotNullParameter(node, "node");
        List<String> names = new ArrayList<>();
        for (LocalStorageNode current = node; current != null; current = current.getParent()) {
            names.add(0, current.getName().name);
        }
        return new LocalStorageKey(String.join(SEPARATOR, names));
    }

    /**
     * The key resolved for a project: a leading "%" becomes the project name.
     */
    public static LocalStorageKey of(LocalStorageKey key, String project) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(project, "project");
        return key.withScope(project);
    }

    public final LocalStorageKey withScope(String project) {
        if (this.value.equals("%")) {
            return new LocalStorageKey(project);
        }
        if (this.value.startsWith("%" + SEPARATOR)) {
            return new LocalStorageKey(project + this.value.substring(1));
        }
        return this;
    }

    /**
     * The key of a child entry below this one.
     */
    public final LocalStorageKey key(LocalStorageName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new LocalStorageKey(this.value + SEPARATOR + name.name);
    }

    /**
     * The first segment, as the value readers name their resolver after it ("@" or a project).
     * The whole key is {@link #value}.
     */
    public final String getName() {
        return getScope();
    }

    /**
     * The first segment: a project name, or "@" for app-wide keys.
     */
    public final String getScope() {
        int end = this.value.indexOf(SEPARATOR);
        return end < 0 ? this.value : this.value.substring(0, end);
    }

    public final String getProject() {
        return getScope();
    }

    public final String getTag() {
        return getScope();
    }

    public final String getScopeProvider() {
        return getScope();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof LocalStorageKey && this.value.equals(((LocalStorageKey) other).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
