/*
 * Creates the Json instance bound as the "localStorage" singleton. It starts from the settings of
 * Json.Default and then applies JsonConfigurer's ignore-unknown-keys and lenient options.
 */
package com.allevan.core.localstorage;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonKt;

import resolution.ComponentResolver;

public final class JsonFactory extends Lambda implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    Intrinsics.checkNotNullParameter((ComponentResolver) obj, "$this$bindSingleton");
    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
    return JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonConfigurer.INSTANCE);
  }

  public static final JsonFactory INSTANCE = new JsonFactory();

  public JsonFactory() {
    // Arity 2 matches the resolver receiver and the ParametersHolder, which invoke checks for null
    // but does not otherwise use.
    super(2);
  }
}
