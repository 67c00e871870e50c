package com.allevan.core.localstorage;

import base.Unit;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import json.JsonOptions;

public final class JsonConfigurer extends Lambda implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    JsonOptions jsonOptions = (JsonOptions) obj;
    Intrinsics.checkNotNullParameter(jsonOptions, "$this$Json");
    // Unknown keys are skipped and lenient syntax is accepted, so stored JSON with extra fields
    // still decodes instead of throwing.
    jsonOptions.ignoreUnknownKeys = true;
    jsonOptions.isLenient = true;
    return Unit.INSTANCE;
  }

  public JsonConfigurer() {
    super(1);
  }

  public static final JsonConfigurer INSTANCE = new JsonConfigurer();
}
