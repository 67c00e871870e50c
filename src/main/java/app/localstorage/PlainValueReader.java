/*
 * Reads one stored entry as a JSON string and hands it to a merge function; it works like
 * EncodedValueReader but for plain strings. invoke reads the raw text from the container and
 * decodes it with the string serializer. It then calls the merge function with a resolver named
 * after the key, the fallback, and the decoded value, or the fallback when the container has
 * nothing.
 */
package app.localstorage;

import app.support.AppUtils2;
import app.support.Logger2;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import injection.DiHelper;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

public final class PlainValueReader extends Lambda<Object> implements Function0<Object> {
  private final LocalStorageKey key;
  private final LocalStorageContainer container;
  private final Function3 resolver;
  private final Object fallback;


  @Override
  public final Object invoke() {
    // Keys named "@" become "project" for the resolver.
    String name = Intrinsics.areEqual(key.getName(), "@") ? "project" : key.getName();
    LocalStorageResolver storageResolver = new LocalStorageResolver(name, container);
    Object fallbackValue = fallback;
    // A null result means nothing is stored, and the fallback is used without any decoding.
    String storedValue = container.read(key);
    Object value = fallback;
    if(storedValue != null) {
      JsonEncodable.Companion companion = JsonEncodable.Companion;
      Json json = (Json) DiHelper.get(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
      try {
        // The stored text is a JSON string literal, for example "abc" with its quotes decodes to
        // abc. A decoding error is logged and rethrown.
        value = json.decodeFromString(StringSerializer.INSTANCE, storedValue);
      } catch (SerializationException t) {
        Logger2.log(AppUtils2.getApp().getLogger(), "String decoding of " + companion.getClass() + " went wrong: " + t.getMessage(), null, new Object[0], 6);
        throw t;
      }
      // Stored JSON null is replaced by the fallback.
      if (value == null) {
        value = fallback;
      }
    }
    return resolver.invoke(storageResolver, fallbackValue, value);
  }

  PlainValueReader( LocalStorageKey key,  LocalStorageContainer container,  Function3 resolver, Object fallback) {
    super(0);
    this.key = key;
    this.container = container;
    this.resolver = resolver;
    this.fallback = fallback;
  }
}
