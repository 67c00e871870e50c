package androidx.datastore.preferences.protobuf;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

/**
 * Join to kotlin.jvm.internal.Reflection as shrunk code calls it from here:
 * b = Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags)).
 */
public final class t0_2 {
    private t0_2() {
    }

    public static KProperty1 b(Class owner, String name, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
