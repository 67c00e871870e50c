package um;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Joins kotlin.reflect.full.KClasses.isSubclassOf (a). kotlin-reflect is not served, so the answer
 * comes from the Java classes behind the two KClasses, as it does for every class of this app.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean a(KClass subclass, KClass base) {
        return JvmClassMappingKt.getJavaObjectType(base).isAssignableFrom(JvmClassMappingKt.getJavaObjectType(subclass));
    }
}
