/*
 * Reads a custom remote state from local storage as a no-argument function. It decodes the stored
 * JSON with the "localStorage" Json from the app container. It keeps the default when nothing is
 * stored or when decoding yields null. It then hands the resolver, the default and the chosen
 * value to keepResolver and returns that result. CustomRemoteStateWriter writes the format read
 * here.
 */
package remotestate;

import binding.ParametersHolder;

import com.allevan.core.remotestate.models.CustomRemoteState;

import injection.DiHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;

import support.Core;

/**
 * Reads the stored custom remote state: decodes the stored object, falls back to the default when
 * nothing is stored, then lets keepResolver pick the result (as CustomStateReader does for entry
 * lists).
 */
public final class CustomRemoteStateReader extends Lambda implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorageContainer container;
    public final Function3 keepResolver;
    public final Object defaultValue;

    public CustomRemoteStateReader(LocalStorageKey key, LocalStorageContainer container, Function3 keepResolver,
            Object defaultValue) {
        super(0);
        this.key = key;
        this.container = container;
        this.keepResolver = keepResolver;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        // A key tagged "@" gets a resolver tagged "project"; any other tag is used as it is.
        String tag = Intrinsics.areEqual(key.getTag(), "@") ? "project" : key.getTag();
        LocalStorageResolver resolver = new LocalStorageResolver(tag, container);
        String stored = container.get(key);
        Object value = defaultValue;
        if (stored != null) {
            Json json = (Json) DiHelper.unwrap(Core.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class),
                    "localStorage", new ParametersHolder(new Object[0])));
            // Stored text that the serializer cannot decode makes decodeFromString throw, and
            // invoke throws with it.
            Object decoded = json.decodeFromString(CustomRemoteState.Companion.serializer(), stored);
            if (decoded != null) {
                value = decoded;
            }
        }
        return keepResolver.invoke(resolver, defaultValue, value);
    }
}
