/*
 * Reads the JSON string stored under one key and decodes it to a String with the built-in String
 * serializer. The decoded value goes to a callback together with a resolver and the default. The
 * resolver's name is the key name, except that "@" becomes "project". A missing entry or a null
 * decode result yields the default. Decode errors are logged, then propagate to the caller.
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

public final class LoadBadgeFallbackB extends Lambda implements Function0 {
    public final Function3 $callback;
    public final Object $default;
    public final LocalStorageKey $source;
    public final LocalStorageContainer $store;

    public LoadBadgeFallbackB(LocalStorageKey localStorageKey, LocalStorageContainer container, Function3 function2, Object obj) {
        super(0);
        this.$source = localStorageKey;
        this.$store = container;
        this.$callback = function2;
        this.$default = obj;
    }

    @Override
    public Object invoke() {
        String transformedKey;
        String basePackage = this.$source.getName();
        // "@" is a special key name that resolves as "project"; every other name is kept verbatim.
        if (Intrinsics.areEqual(basePackage, "@")) {
            transformedKey = "project";
        } else {
            transformedKey = this.$source.getName();
        }
        LocalStorageResolver resolver = new LocalStorageResolver(transformedKey, this.$store);
        String rawValue = this.$store.read(this.$source);

        // Outcome stays the default unless the read below returns a non-null string.
        Object outcome = this.$default;
        if (rawValue != null) {
            JsonEncodable.Companion comp = JsonEncodable.Companion;
            Json decoder = (Json) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            try {
                // Decoding expects a quoted JSON literal, the form the String save lambdas write,
                // so "x" with its quotes comes back as x.
                outcome = decoder.decodeFromString(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), rawValue);
            } catch (SerializationException e) {
                Logger2.error(AppUtils2.getContainer().getLogger(), TextBuilder.concat("String decoding of ", comp.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                // The exception is rethrown after logging, so invoke never returns the default for
                // unreadable data.
                throw e;
            }
                if (outcome == null) {
                    outcome = this.$default;
                }
        }

        // The callback's return value is returned unchanged as the result of invoke.
        return this.$callback.invoke(resolver, this.$default, outcome);
    }
}
