package app.di.types;

import kotlin.reflect.KClass;

/**
 * Another name of um.a_2 (kotlin.reflect.full.KClasses.isSubclassOf): whether subclass is key's
 * class or a subtype of it.
 */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static boolean isAssignable(KClass subclass, KClass base) {
        return um.a_2.a(subclass, base);
    }
}
