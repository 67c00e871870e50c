/*
 * Reads a list of RemoteStateEntry from a storage container under one key. If a string is stored,
 * it is decoded with the app's unqualified Json binding. A missing string, or a decode that yields
 * null, falls back to the default value. The resolver, the default and the chosen value are then
 * passed to the merge function, whose result is returned. For example, MessagesPropertyFactory
 * reading an empty container ends up with EmptyList, which KeepSecondValueMerge returns unchanged.
 */
package remotestate;

import binding.ParametersHolder;

import com.allevan.core.remotestate.RemoteStateEntry;

import injection.DiHelper;

import java.util.Arrays;

import serialization.JsonEncodable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;

import resolution.ComponentResolver;

import support.Core;
import support.Log;

import app.assets.TextBuilder;

public final class CustomStateReader extends Lambda implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorageContainer container;
    public final Function3 keepResolver;
    public final Object defaultValue;

    public CustomStateReader(LocalStorageKey key, LocalStorageContainer container, Function3 keepResolver,
            Object defaultValue) {
        super(0);
        this.key = key;
        this.container = container;
        this.keepResolver = keepResolver;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey key = this.key;
        // The "@" tag stands for the project itself
        String tag = Intrinsics.areEqual(key.getTag(), "@") ? "project" : key.getTag();
        LocalStorageContainer container = this.container;
        // This resolver, scoped by tag and container, is passed to the merge function as its first
        // argument.
        LocalStorageResolver resolver = new LocalStorageResolver(tag, container);
        // A null result means nothing has been stored yet under this key.
        String stored = container.get(key);
        Object defaultValue = this.defaultValue;
        Object value;
        if (stored != null) {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            ComponentResolver app = Core.getApp();
            Object[] jsonParams = new Object[0];
            Unit noQualifier = Unit.INSTANCE;
            Json json = (Json) DiHelper.unwrap(app.resolve(Reflection.getOrCreateKotlinClass(Json.class), noQualifier,
                    new ParametersHolder(Arrays.copyOf(jsonParams, 0))));
            try {
                // The stored text is always decoded as a list of RemoteStateEntry, whatever type
                // the default value has.
                value = json.decodeFromString(new kotlinx.serialization.internal.ArrayListSerializer(RemoteStateEntry.Companion.serializer()), stored);
            } catch (SerializationException exception) {
                // The message names the class of the JsonEncodable companion, not the key that
                // failed.
                Log.error(Core.getApp().getLogger(),
                        TextBuilder.concat("String decoding of ", companion.getClass(), " went wrong: ",
                                exception.getMessage()),
                        null, new Object[0], 6);
                // The exception is rethrown after logging, so corrupt stored text reaches the
                // caller instead of falling back to the default.
                throw exception;
            }
            if (value == null) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        // The merge function receives the default as its second argument, not the stored value.
        return keepResolver.invoke(resolver, defaultValue, value);
    }
}
