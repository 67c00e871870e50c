/*
 * kotlinx.serialization serializer that stores a ZonedDateTime as epoch milliseconds only,
 * dropping its zone, and on reading rebuilds it in the zone that ZoneIdProvider returns. A round
 * trip keeps the instant to the millisecond but not the original zone or offset.
 */
package serializers;

import app.support.AppUtils2;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.Arrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import sp.d_2;

import timezone.ZoneIdProvider;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class ZonedDateTimeSerializer implements KSerializer<ZonedDateTime> {
    public static final ZonedDateTimeSerializer INSTANCE = new ZonedDateTimeSerializer();
    /**
     * Looked up once while the class initializes, so loading this class needs that lookup to
     * succeed; zoneId() itself is asked again on every decode, so the decoded zone follows
     * whatever the provider returns at that moment.
     */
    public static final ZoneIdProvider zoneProvider = (ZoneIdProvider) t7.a_2.B(AppUtils2.getApp().c(Reflection.getOrCreateKotlinClass(ZoneIdProvider.class), Unit.INSTANCE, new bl.a_2(Arrays.copyOf(new Object[0], 0))));
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ZonedDateTimeWithInstantSerializer", d_2.g_2.a);

    @Override
    public final ZonedDateTime deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Example: 12:00+02:00 and 10:00Z are the same instant, so both encode to the same long
        // and decode to identical values in the provider's zone.
        ZonedDateTime ofInstant = ZonedDateTime.ofInstant(Instant.ofEpochMilli(decoder.decodeLong()), zoneProvider.zoneId());
        Intrinsics.checkNotNullExpressionValue(ofInstant, "ofInstant(...)");
        return ofInstant;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ZonedDateTime o) {
        ZonedDateTime value = (ZonedDateTime) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeLong(value.toInstant().toEpochMilli());
    }
}
