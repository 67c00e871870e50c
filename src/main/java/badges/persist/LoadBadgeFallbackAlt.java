/*
 * Loads a single String stored under one key, decodes it from JSON and hands the result to a
 * callback along with a resolver and the default. The resolver's name comes from the key, with "@"
 * replaced by "project". When nothing is stored, or decoding yields null, the default is used
 * instead. A SerializationException is logged and rethrown before the callback runs.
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

public final class LoadBadgeFallbackAlt extends Lambda implements Function0 {
    public final Function3 callback;
    public final Object defaultValue;
    public final LocalStorageKey key;
    public final LocalStorageContainer store;

    public LoadBadgeFallbackAlt(LocalStorageKey source, LocalStorageContainer store, Function3 callback, Object fallback) {
        super(0);
        this.key = source;
        this.store = store;
        this.callback = callback;
        this.defaultValue = fallback;
    }

    @Override
    public Object invoke() {
        String stringValue;
        String targetName;
        targetName = this.key.getName();

        // Only the exact name "@" is remapped to "project"; other names, including an empty one,
        // are used as they are.
        if (Intrinsics.areEqual(targetName, "@")) {
            stringValue = "project";
        } else {
            stringValue = this.key.getName();
        }
        LocalStorageResolver resolver = new LocalStorageResolver(stringValue, this.store);
        String decodedValue = this.store.read(this.key);

        // Seeding with the default covers the missing-key case, so only a stored string can
        // replace it.
        Object outcome = this.defaultValue;
        if (decodedValue != null) {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            Json decoder = (Json) DiHelper.get(AppUtils2.getContainer().get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            try {
                // The stored text must be a JSON string literal, such as "abc" with its quotes;
                // bare text without quotes fails to decode and is rethrown below.
                outcome = decoder.decodeFromString(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), decodedValue);
            } catch (SerializationException e) {
                Logger2.error(AppUtils2.getContainer().getLogger(), TextBuilder.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
                if (outcome == null) {
                    outcome = this.defaultValue;
                }
        }

        // The default is passed a second time on its own, so the callback can tell a fallback from
        // a stored value.
        return this.callback.invoke(resolver, this.defaultValue, outcome);
    }
}
