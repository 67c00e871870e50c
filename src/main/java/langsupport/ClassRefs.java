/*
 * Gives Java code the Kotlin KClass of a Java Class, through Reflection.getOrCreateKotlinClass.
 */
package langsupport;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Joins kotlin.jvm.internal.Reflection: classOf = getOrCreateKotlinClass.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass classOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
