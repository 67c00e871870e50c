/*
 * Configures a JsonBuilder so decoding ignores unknown keys and accepts lenient JSON input;
 * Default is a shared, stateless instance.
 */
package app.pelvalia.json;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.Unit;

public final class JsonOptions extends Lambda implements Function1 {
    public static final JsonOptions Default = new JsonOptions();

    public JsonOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        jsonBuilder.setIgnoreUnknownKeys(true);
        jsonBuilder.setLenient(true);
        return Unit.INSTANCE;
    }
}
