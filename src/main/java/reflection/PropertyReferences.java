package reflection;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

/**
 * Joins kotlin.jvm.internal.Reflection.property1 over a PropertyReference1Impl, as Kotlin builds
 * the $$delegatedProperties entries.
 */
public final class PropertyReferences {
    private PropertyReferences() {
    }

    public static KProperty1 create(Class owner, String name, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
