/*
 * Supplies the provider bound under the "recipeOverride" qualifier. invoke resolves the
 * unqualified Context and LocationConfigurationSerializer and forwards them to
 * RecipeOverrideFactory, which builds the RecipeOverrideProvider, while the parameters holder it
 * receives is only null-checked.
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

public final class RecipeOverrideProviderBinding
  extends Lambda
  implements Function2
{
  public RecipeOverrideProviderBinding()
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
    // The Context lookup must stay first because RecipeOverrideFactory reads its arguments by
    // position, and the serializer comes from ConfigHolderProvider's singleton binding.
    return RecipeOverrideFactory.INSTANCE.invoke(ResolverResults.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(android.content.Context.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), ResolverResults.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(app.location.config.LocationConfigurationSerializer.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
  }
}
