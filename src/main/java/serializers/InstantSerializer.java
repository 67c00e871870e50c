/*
 * kotlinx.serialization serializer that stores an Instant as a LONG of epoch milliseconds and
 * rebuilds it with Instant.ofEpochMilli, shared as the singleton INSTANCE.
 */
package serializers;

import java.time.Instant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class InstantSerializer implements KSerializer<Instant> {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("InstantSerializer", PrimitiveKind.LONG.INSTANCE);

    @Override
    public final Instant deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Negative values decode to instants before the epoch, and a decoded instant never carries
        // digits below the millisecond.
        Instant ofEpochMilli = Instant.ofEpochMilli(decoder.decodeLong());
        Intrinsics.checkNotNullExpressionValue(ofEpochMilli, "ofEpochMilli(...)");
        return ofEpochMilli;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Instant o) {
        Instant value = (Instant) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Truncates to whole milliseconds, and throws ArithmeticException when the instant is too
        // far from the epoch to fit a long. Example: Instant.ofEpochSecond(1, 999_999_999) encodes
        // as 1999.
        encoder.encodeLong(value.toEpochMilli());
    }
}
