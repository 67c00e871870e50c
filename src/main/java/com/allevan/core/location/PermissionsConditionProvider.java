/*
 * Produces a LocationPermissionsCondition for the permissions qualifier of ConditionResolver.
 * invoke resolves the unqualified LocationService and passes it to LocationPermissionsCtor, which
 * builds the condition, and LocationModule wraps a new instance of this class in
 * ConditionProviderBinding.
 */
package com.allevan.core.location;

import binding.ParametersHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import location.LocationService;

import resolution.ComponentResolver;

import util.ResolverResults;

public final class PermissionsConditionProvider
  extends Lambda
  implements Function2
{
  public PermissionsConditionProvider()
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
    // The service is resolved on every invocation, and the unwrapped value is passed on as Object
    // and cast only inside the constructor reference.
    return LocationPermissionsCtor.INSTANCE.invoke(ResolverResults.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(LocationService.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
  }
}
