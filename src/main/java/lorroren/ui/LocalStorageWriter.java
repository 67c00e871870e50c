/*
 * One-argument function that stores a value under the captured key. It resolves a Json format from
 * the app container, encodes the value as a JSON map of Int keys to String values, and writes the
 * string to the container. It is the write side matching LayoutDataProvider, which decodes with
 * the same serializer.
 */
package lorroren.ui;

import binding.ParametersHolder;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import app.support.AppUtils2;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class LocalStorageWriter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LocalStorageContainer $localStorageContainer;
    public final LocalStorageKey $key;

    public LocalStorageWriter(LocalStorageContainer localStorageContainer, LocalStorageKey localStorageKey) {
        super(1);
        this.$localStorageContainer = localStorageContainer;
        this.$key = localStorageKey;
    }

    @Override
    public final Unit invoke(Object t) {
        // Json is resolved on every call with the "localStorage" qualifier, not the Unit qualifier
        // LayoutDataProvider uses.
        StringFormat format = (StringFormat) DiHelper.unwrap(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(new Object[0])));
        format.getSerializersModule();
        // The value is encoded as a map of Int to String; for example, a map from 1 to "a" becomes
        // {"1":"a"}.
        String encoded = format.encodeToString(new LinkedHashMapSerializer(IntSerializer.INSTANCE, StringSerializer.INSTANCE), t);
        this.$localStorageContainer.write(this.$key, encoded);
        return Unit.INSTANCE;
    }
}
