/*
 * Encodes a string value as JSON and writes it to the container under one key. It is the write
 * half that InstallationStorage pairs with PlainValueReader.
 */
package app.localstorage;

import app.support.AppUtils2;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.StringFormat;

import injection.DiHelper;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

public final class PlainValueWriter extends Lambda<Object> implements Function1<Object, Object> {
  private final LocalStorageContainer container;
  private final LocalStorageKey key;
  PlainValueWriter(LocalStorageContainer container, LocalStorageKey key) {
    super(1);
    this.container = container;
    this.key = key;
  }

  @Override public Object invoke(Object o) {
    // The Json format is resolved on every call, under the "localStorage" qualifier.
    StringFormat format = (StringFormat) DiHelper.get(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(new Object[0])));
    format.getSerializersModule();
    // The value is quoted and escaped as a JSON string, so abc is stored as "abc", the form
    // PlainValueReader decodes.
    String encoded = format.encodeToString((KSerializer) StringSerializer.INSTANCE, o);
    this.container.write(this.key, encoded);
    return Unit.INSTANCE;
  }
}
