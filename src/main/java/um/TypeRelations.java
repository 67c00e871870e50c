/*
 * Answers whether the first Kotlin class is a subtype of the second through a_2.a.
 */
package um;

import kotlin.reflect.KClass;

/**
 * Joins kotlin.reflect.full.KClasses.isSubclassOf: isSubtype is um.a_2.a.
 */
public final class TypeRelations {
    private TypeRelations() {
    }

    public static boolean isSubtype(KClass subclass, KClass base) {
        return a_2.a(subclass, base);
    }
}
