/*
 * Predicate for filtering registered components. An entry matches when TypeChecks.isAssignable
 * accepts its type against the stored class, or when the two classes are equal.
 */
package app.widgets2;

import app.di.entry.ComponentEntry;
import app.di.types.TypeChecks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class WidgetKeyMatcher extends Lambda implements Function1 {
    public final KClass key;

    public WidgetKeyMatcher(KClass key) {
        super(1);
        this.key = key;
    }

    @Override
    public final Object invoke(Object entry) {
        // The cast comes before the null check, so an argument that is not a ComponentEntry fails
        // with ClassCastException.
        ComponentEntry componentEntry = (ComponentEntry) entry;
        Intrinsics.checkNotNullParameter(componentEntry, "key");
        KClass entryType = componentEntry.type;
        return TypeChecks.isAssignable(entryType, this.key) || Intrinsics.areEqual(entryType, this.key);
    }
}
