/*
 * Builds a fresh LocationConfigurationSerializer on every invocation and ignores the resolver and
 * parameters it receives, so any sharing of the instance is left to the binding kind it is
 * registered under.
 */
package com.allevan.core.location;

import app.location.config.LocationConfigurationSerializer;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

/**
 * Factory for the LocationConfigurationSerializer, which LocationModule binds as SINGLETON.
 */
public final class ConfigHolderProvider
  extends Lambda
  implements Function2
{
  public ConfigHolderProvider()
  {
    super(2);
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    ComponentResolver $this$null = (ComponentResolver)paramObject1;
    ParametersHolder it = (ParametersHolder)paramObject2;
    // Both arguments are rejected if null, even though neither one is read when the serializer is
    // built.
    Intrinsics.checkNotNullParameter($this$null, "$this$null");
    Intrinsics.checkNotNullParameter(it, "it");
    return new LocationConfigurationSerializer();
  }
}
