package app.localstorage;

import kotlin.jvm.internal.Intrinsics;

/**
 * A name segment validated against NAME_PATTERN; an instance with an invalid name is never
 * returned.
 */
public final class LocalStorageName {
    public static final Companion Companion = new Companion();
    public static final kotlin.text.Regex NAME_PATTERN;
    public final String name;

    static {
        // Loads the regex option values before the pattern is built.
        kotlin.text.RegexOption[] options = kotlin.text.RegexOption.values();
        // Accepts exactly "@", "%", or one or more letters (any case), digits, "_" and "-".
        // "user_id-2" and "remoteState" pass, while "" and "a/b" do not.
        NAME_PATTERN = new kotlin.text.Regex("^(?:@|%|[0-9a-z_-]+)$", kotlin.text.RegexOption.IGNORE_CASE);
    }

    public LocalStorageName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        // The field is assigned before the check, but a failed check throws, so the object is
        // never handed out.
        if (!NAME_PATTERN.matches(name)) {
            throw new IllegalArgumentException(name + " is not a valid LocalStorageName.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other != null && (other instanceof LocalStorageName) && Intrinsics.areEqual(((LocalStorageName) other).name, this.name));
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public static final class Companion {
    }
}
