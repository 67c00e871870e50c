package mm;

import kotlin.reflect.KClass;

/**
 * Joins kotlin.jvm.internal.Reflection; a = getOrCreateKotlinClass.
 */
public class Reflection {
    protected Reflection() {
    }

    public static KClass a(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
