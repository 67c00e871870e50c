/*
 * Supplies the provider bound under the "recipe" qualifier. invoke resolves the unqualified
 * LocationConfigurationSerializer and hands it to RecipeFactory, which constructs the
 * RecipeProvider, and its ParametersHolder argument is null-checked but not read.
 */
package com.allevan.core.location;

import binding.ParametersHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

import util.ResolverResults;

public final class RecipeProviderBinding
  extends Lambda
  implements Function2
{
  public RecipeProviderBinding()
  {
    super(2);
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    ComponentResolver $this$null = (ComponentResolver)paramObject1;
    ParametersHolder it = (ParametersHolder)paramObject2;
    Intrinsics.checkNotNullParameter($this$null, "$this$null");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call does its own serializer lookup and returns a newly constructed RecipeProvider.
    return RecipeFactory.INSTANCE.invoke(ResolverResults.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(app.location.config.LocationConfigurationSerializer.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
  }
}
