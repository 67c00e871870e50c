/*
 * Fetches the raw string stored under one key, decodes it as a JSON string and delivers it to a
 * callback with a resolver and the default. The resolver is named after the key, with "@" mapped
 * to "project". The default is used both when nothing is stored and when decoding returns null. A
 * malformed value is logged and the SerializationException propagates, so the callback does not
 * run.
 */
package badges.persist;

import java.util.Arrays;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Unit;
import serialization.JsonEncodable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import injection.DiHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;
import binding.ParametersHolder;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.StringSerializer;
import app.support.AppUtils2;
import app.support.Logger2;
import app.assets.TextBuilder;

public final class LoadBadgeFallbackC extends Lambda implements Function0 {
    public final Function3 $callback;
    public final Object $default;
    public final LocalStorageKey $source;
    public final LocalStorageContainer $store;

    public LoadBadgeFallbackC(LocalStorageKey localStorageKey, LocalStorageContainer container, Function3 function2, Object obj) {
        super(0);
        this.$source = localStorageKey;
        this.$store = container;
        this.$callback = function2;
        this.$default = obj;
    }

    @Override
    public Object invoke() {
        String output;
        String inputKey = this.$source.getName();
        // A name of "@" is rewritten to "project" before the resolver is built, while any other
        // name is used directly.
        if (Intrinsics.areEqual(inputKey, "@")) {
            output = "project";
        } else {
            output = this.$source.getName();
        }
        LocalStorageResolver resolver = new LocalStorageResolver(output, this.$store);
        String rawString = this.$store.read(this.$source);

        // Starting from the default means the missing-key path needs no separate branch.
        Object outcome = this.$default;
        if (rawString != null) {
                JsonEncodable.Companion companion = JsonEncodable.Companion;
                Json appJson = (Json) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
                Object value2;
                try {
                    // The value must be a JSON string literal, so stored text like "hi" with its
                    // quotes decodes to hi, while an unquoted hi throws.
                    value2 = appJson.decodeFromString(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), rawString);
                } catch (SerializationException e) {
                    Logger2.error(AppUtils2.getContainer().getLogger(), TextBuilder.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                    // The error is logged before being rethrown, so the failure is recorded even
                    // though the caller gets the exception.
                    throw e;
                }
                if (value2 == null) {
                    value2 = this.$default;
                }
                outcome = value2;
        }

        // The callback's arguments are resolver, default and decoded value, in that order.
        return this.$callback.invoke(resolver, this.$default, outcome);
    }
}
