/*
 * Serializes a map of strings to nullable strings as JSON and stores the text under one key in the
 * container. It is the write half that UserStorage pairs with EncodedValueReader through a storage
 * delegate.
 */
package app.localstorage;

import app.support.AppUtils2;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.StringFormat;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import injection.DiHelper;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

public final class EncodedValueWriter extends Lambda<Object> implements Function1<Object, Object> {
  private final LocalStorageContainer container;
  private final LocalStorageKey key;
  EncodedValueWriter(LocalStorageContainer container, LocalStorageKey key) {
    super(1);
    this.container = container;
    this.key = key;
  }

  @Override public Object invoke(Object o) {
    StringFormat format =
        (StringFormat) DiHelper.get(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(new Object[0])));
    format.getSerializersModule();
    // The whole map is encoded as one string, for example {"a":"1","b":null}. The raw KSerializer
    // cast lets it accept the untyped argument.
    String encoded = format.encodeToString((KSerializer) new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), o);
    this.container.write(this.key, encoded);
    return Unit.INSTANCE;
  }
}
