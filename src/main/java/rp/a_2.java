package rp;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

/**
 * Joins kotlinx.serialization.builtins.BuiltinSerializersKt under the short names its callers use.
 */
public final class a_2 {
    private a_2() {
    }

    /** ListSerializer(elementSerializer). */
    public static <T> KSerializer<List<T>> a(KSerializer<T> elementSerializer) {
        return BuiltinSerializersKt.ListSerializer(elementSerializer);
    }

    /** KSerializer.nullable. */
    public static <T> KSerializer<T> c(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
