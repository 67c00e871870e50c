/*
 * Reads one stored entry as a map of strings to nullable strings and hands it to a merge function.
 * The constructor captures the key, the container, the merge function and the fallback. invoke
 * reads the raw text from the container and JSON-decodes it with a map serializer. It then calls
 * the merge function with a resolver, the fallback, and the decoded map, or the fallback when the
 * container holds nothing.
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

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import serialization.JsonEncodable;

import injection.DiHelper;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

public final class EncodedValueReader extends Lambda<Object> implements Function0<Object> {
  private final LocalStorageKey key;
  private final LocalStorageContainer container;
  private final Function3 resolver;
  private final Object fallback;

  @Override
  public final Object invoke() {
    // A key named "@" is given to the resolver as "project"; any other name passes through
    // unchanged.
    String name = Intrinsics.areEqual(this.key.getName(), "@") ? "project" : this.key.getName();
    LocalStorageResolver storageResolver = new LocalStorageResolver(name, this.container);
    Object fallbackValue = this.fallback;
    String storedValue = (String)this.container.read(this.key);
    Object value = this.fallback;
    if(storedValue != null){
      JsonEncodable.Companion companion = JsonEncodable.Companion;
      Json json = (Json) DiHelper.get(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
      try {
        // A malformed string is logged and the SerializationException is rethrown, so callers get
        // the error instead of the fallback.
        value = json.decodeFromString(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), storedValue);
      } catch (SerializationException t) {
        Logger2.log(AppUtils2.getApp().getLogger(), "String decoding of " + companion.getClass() + " went wrong: " + t.getMessage(), null, new Object[0], 6);
        throw t;
      }
      // Stored JSON null decodes to null, which is replaced by the fallback.
      if(value == null){
        value = fallback;
      }
    }

    return this.resolver.invoke(storageResolver, fallbackValue,
      value);
  }

  EncodedValueReader( LocalStorageKey key,  LocalStorageContainer container,  Function3 resolver, Object fallback) {
    super(0);
    this.key = key;
    this.container = container;
    this.resolver = resolver;
    this.fallback = fallback;
  }
}
