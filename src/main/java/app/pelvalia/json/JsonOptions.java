package app.pelvalia.json;

import lm.Function1;

import mm.Lambda;

import vp.JsonBuilder;

import zl.Unit;

/**
 * Json settings that ignore unknown keys and accept loosely formatted input.
 */
public final class JsonOptions extends Lambda implements Function1 {
    public static final JsonOptions Default = new JsonOptions();

    public JsonOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        jsonBuilder.ignoreUnknownKeys = true;
        jsonBuilder.isLenient = true;
        return Unit.INSTANCE;
    }
}
