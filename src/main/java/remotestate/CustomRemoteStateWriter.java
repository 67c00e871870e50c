/*
 * Stores a custom remote state as a one-argument function. It encodes the value with the
 * "localStorage" Json from the app container, sets the text under its key in the container, and
 * returns Unit.
 */
package remotestate;

import binding.ParametersHolder;

import com.allevan.core.remotestate.models.CustomRemoteState;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import support.Core;

/**
 * Writes the custom remote state as JSON with the "localStorage" Json, the format
 * CustomRemoteStateReader decodes.
 */
public final class CustomRemoteStateWriter extends Lambda implements Function1 {
    public final LocalStorageContainer container;
    public final LocalStorageKey key;

    public CustomRemoteStateWriter(LocalStorageContainer container, LocalStorageKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        // The Json is resolved on each call under the same qualifier CustomRemoteStateReader uses,
        // so both sides share one format.
        Json json = (Json) DiHelper.unwrap(Core.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class),
                "localStorage", new ParametersHolder(new Object[0])));
        // The value must be a CustomRemoteState; anything else fails the cast.
        container.set(key, json.encodeToString(CustomRemoteState.Companion.serializer(), (CustomRemoteState) value));
        return Unit.INSTANCE;
    }
}
