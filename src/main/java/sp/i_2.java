package sp;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Joins kotlinx.serialization.descriptors.SerialDescriptorsKt under the short names its callers use.
 */
public final class i_2 {
    private i_2() {
    }

    /** PrimitiveSerialDescriptor(serialName, kind). */
    public static SerialDescriptor a(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }
}
