/*
 * Reads one stored value for a key. It builds a LocalStorageResolver for the key's scope, reads
 * the raw string from the container and decodes it as JSON into a map of Int keys to String
 * values, falling back to the default when nothing is stored. It returns what the selector makes
 * of resolver, default and value. LocalStorageWriter encodes with the same map serializer.
 */
package lorroren.ui;

import app.assets.TextBuilder;

import binding.ParametersHolder;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import app.support.Logger2;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class LayoutDataProvider extends Lambda<Object> implements Function0<Object> {
    public final Object $default;
    public final LocalStorageKey $key;
    public final LocalStorageContainer $localStorageContainer;
    public final Function3 $selector;

    public LayoutDataProvider(LocalStorageKey localStorageKey, LocalStorageContainer localStorageContainer, Function3 function3, Object obj) {
        super(0);
        this.$key = localStorageKey;
        this.$localStorageContainer = localStorageContainer;
        this.$selector = function3;
        this.$default = obj;
    }

    @Override
    public final Object invoke() {
        String str;
        // A scope provider of "@" becomes the scope name "project"; any other value is used as it
        // is.
        if (Intrinsics.areEqual(this.$key.getScopeProvider(), "@")) {
            str = "project";
        } else {
            str = this.$key.getScopeProvider();
        }
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(str, this.$localStorageContainer);
        // A null read means nothing is stored under the key, so decoding is skipped and the
        // default is used.
        String str2 = this.$localStorageContainer.read(this.$key);
        Object value;
        if (str2 != null) {
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            // The Json instance is resolved from the app container with the Unit qualifier on
            // every call.
            Json json = (Json) DiHelper.unwrap(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
            try {
                // Example: the stored string {"1":"a"} decodes to a map from 1 to "a"; JSON object
                // keys are strings, which the Int serializer parses.
                value = json.decodeFromString(new LinkedHashMapSerializer<>(IntSerializer.INSTANCE, StringSerializer.INSTANCE), str2);
            } catch (SerializationException e) {
                // Malformed data is logged with the exception message and then rethrown, so the
                // caller gets the failure instead of the default.
                Logger2.log(AppUtils2.getApp().getLogger(), TextBuilder.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
            if (value == null) {
                value = this.$default;
            }
        } else {
            value = this.$default;
        }
        // The selector gets resolver, default and chosen value; LayoutDataFactory passes
        // ThirdArgSelector, which returns the value unchanged.
        return this.$selector.invoke(localStorageResolver, this.$default, value);
    }
}
