/*
 * kotlinx serializer that converts a light/dark Color pair to and from a JSON object with a
 * required "light" hex string and an optional "dark" one. serialize formats each channel as two
 * uppercase hex digits in red, green, blue, alpha order through toHexString. deserialize reads the
 * whole object back and parses each string with AppUtils.parseColorHex. Both directions encode and
 * decode a JsonObject, so the encoder and decoder must support JSON elements.
 */
package theme;

import android.graphics.Color;

import app.support.AppUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSerializer implements KSerializer<com.allevan.lorroren.color.Color> {

    public static final ColorSerializer INSTANCE = new ColorSerializer();

    public static final SerialDescriptor descriptor;

    static {
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING.INSTANCE);
    }

    public static String toHex(final int param) {
        // %02X pads to two uppercase digits, so a channel from 0 to 255 always yields exactly two,
        // for example 10 gives "0A" and 255 gives "FF".
        final String format = String.format("%02X", Arrays.copyOf(new Object[] { param }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    // Formats as #RRGGBBAA
    public static String toHexString(int v) {
        // An opaque red, 0xFFFF0000, gives red FF, green 00, blue 00 and alpha FF, which is
        // "#FF0000FF".
        return "#" + toHex(Color.red(v)) + toHex(Color.green(v)) + toHex(Color.blue(v)) + toHex(Color.alpha(v));
    }

    @Override
    public final com.allevan.lorroren.color.Color deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The input must be a JSON object; the whole element is decoded first, and the keys are
        // read from it afterwards.
        JsonObject decodeSerializableValue = (JsonObject)decoder.decodeSerializableValue(JsonObject.Companion.serializer());
        JsonElement jsonElement = (JsonElement)decodeSerializableValue.get("light");
        Integer parseColorHex;
        if (jsonElement != null) {
            final String lightContent = JsonElementKt.getJsonPrimitive(jsonElement).getContent();
            parseColorHex = lightContent != null ? AppUtils.parseColorHex(lightContent) : null;
        }
        else {
            parseColorHex = null;
        }
        // A missing "light" key leaves parseColorHex null, so this check throws; light is
        // required, while dark may be absent.
        Intrinsics.checkNotNull(parseColorHex);
        final int intValue = parseColorHex;
        final JsonElement jsonElement2 = (JsonElement)decodeSerializableValue.get("dark");
        // Stays null when "dark" is absent, so the Color is built with no dark variant.
        Integer parseColorHex3 = null;
        if (jsonElement2 != null) {
            final String content = JsonElementKt.getJsonPrimitive(jsonElement2).getContent();
            if (content != null) {
                parseColorHex3 = AppUtils.parseColorHex(content);
            }
        }
        return new com.allevan.lorroren.color.Color(intValue, parseColorHex3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ColorSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final com.allevan.lorroren.color.Color value) {
        final com.allevan.lorroren.color.Color color = (com.allevan.lorroren.color.Color)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(color, "value");
        final Map<String, JsonElement> map = new LinkedHashMap<>();
        // Light is always written and dark only when present; the LinkedHashMap keeps "light"
        // before "dark" in the output.
        final JsonPrimitive element = JsonElementKt.JsonPrimitive(toHexString(color.light));
        map.put("light", element);
        final Number dark = color.dark;
        if (dark != null) {
            final JsonPrimitive element2 = JsonElementKt.JsonPrimitive(toHexString(dark.intValue()));
            map.put("dark", element2);
        }
        encoder.encodeSerializableValue(JsonObject.Companion.serializer(), new JsonObject(map));
    }
}
