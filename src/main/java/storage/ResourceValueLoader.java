/*
 * Reads a nullable Int from local storage and hands it to a caller-supplied transform. Each call
 * derives a scope name from the key and builds a LocalStorageResolver for that scope. It reads the
 * stored text and decodes it with the app's Json instance when present. When nothing is stored or
 * the decoded value is null, it uses the fallback instead. The transform receives the resolver,
 * the fallback and the chosen value, and its result is returned.
 */
package storage;

import resolution.ComponentResolver;
import serialization.JsonEncodable;
import injection.DiHelper;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;
import binding.ParametersHolder;
import app.support.AppUtils2;
import app.support.Logger2;
import app.assets.TextBuilder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ResourceValueLoader extends Lambda implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorageContainer store;
    /**
     * Called once per invoke with the arguments resolver, fallback and value; its result becomes
     * the loader's result.
     */
    public final Function3 transform;
    /**
     * Stands in for a missing or null stored value, and always goes to the transform as its second
     * argument.
     */
    public final Object fallback;

    public ResourceValueLoader(LocalStorageKey localStorageKey, LocalStorageContainer localStorageContainer, Function3 transform, Object obj) {
        super(0);
        this.key = localStorageKey;
        this.store = localStorageContainer;
        this.transform = transform;
        this.fallback = obj;
    }

    @Override
    public final Object invoke() {
        String scope;
        LocalStorageKey localStorageKey = this.key;
        // "@" stands for the project-wide scope
        if (Intrinsics.areEqual(localStorageKey.getName(), "@")) {
            scope = "project";
        } else {
            scope = localStorageKey.getName();
        }
        LocalStorageContainer store = this.store;
        // The resolver is built before reading and is passed on in every outcome except a decoding
        // failure.
        LocalStorageResolver resolver = new LocalStorageResolver(scope, store);
        // A null result means no text is stored under the key; the fallback is then used and Json
        // is never looked up.
        String stored = store.read(localStorageKey);
        Object fallback = this.fallback;
        Object value;
        if (stored != null) {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            ComponentResolver components = AppUtils2.getApp();
            Object[] args = new Object[0];
            Unit qualifier = Unit.INSTANCE;
            // Json is resolved only when there is text to decode, with Unit.INSTANCE as the
            // qualifier and no parameters.
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DiHelper.unwrap(components.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ParametersHolder(Arrays.copyOf(args, 0))));
            try {
                // The nullable Int serializer accepts both numbers and the text null: the text 3
                // gives 3, while the text null gives null, which becomes the fallback below.
                value = json.decodeFromString(BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), stored);
            } catch (kotlinx.serialization.SerializationException e) {
                Logger2.log(AppUtils2.getApp().getLogger(), TextBuilder.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                        null, new Object[0], 6);
                // After logging, the exception is rethrown, so the transform is not called and the
                // caller sees the failure.
                throw e;
            }
            // a stored null decodes to the fallback
            if (value == null) {
                value = fallback;
            }
        } else {
            value = fallback;
        }
        // For example, stored text 12 with a fallback of 0 gives transform(resolver, 0, 12), while
        // stored text null gives transform(resolver, 0, 0).
        Object resolveInt = transform.invoke(resolver, fallback, value);
        return resolveInt;
    }
}
