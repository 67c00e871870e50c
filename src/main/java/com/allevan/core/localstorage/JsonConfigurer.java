/*
 * Sets up the storage Json builder so decoding ignores unknown keys and accepts lenient input;
 * JsonFactory passes it when building its Json instance.
 */
package com.allevan.core.localstorage;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurer extends Lambda implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    JsonBuilder jsonOptions = (JsonBuilder) obj;
    Intrinsics.checkNotNullParameter(jsonOptions, "$this$Json");
    jsonOptions.setIgnoreUnknownKeys(true);
    jsonOptions.setLenient(true);
    // Returns Unit because the builder is changed in place.
    return Unit.INSTANCE;
  }

  public JsonConfigurer() {
    super(1);
  }

  public static final JsonConfigurer INSTANCE = new JsonConfigurer();
}
