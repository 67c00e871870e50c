package com.allevan.core.localstorage;

import binding.ParametersHolder;

import functions.Function2;

import internal.Intrinsics;
import internal.Lambda;

import json.Jsons;

import resolver.ComponentResolver;

/**
 * Builds the JsonDecoder bound under "localStorage". As a singleton binding, it is created once
 * and reused by the storage bundle.
 */
public final class JsonFactory extends Lambda implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    Intrinsics.checkNotNullParameter((ComponentResolver) obj, "$this$bindSingleton");
    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
    return Jsons.create(JsonConfigurer.INSTANCE);
  }

  public static final JsonFactory INSTANCE = new JsonFactory();

  public JsonFactory() {
    super(2);
  }
}
