/*
 * Wraps the LocationPermissionsCondition constructor as a one-argument function. invoke casts its
 * argument to LocationService, throws on null and returns a new condition each call, and
 * PermissionsConditionProvider calls the shared INSTANCE with the service it resolves.
 */
package com.allevan.core.location;

import com.allevan.core.location.conditions.LocationPermissionsCondition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import location.LocationService;

// Constructor reference to LocationPermissionsCondition(LocationService).
public final class LocationPermissionsCtor
  extends FunctionReferenceImpl
  implements Function1
{
  public static final LocationPermissionsCtor INSTANCE = new LocationPermissionsCtor();
  
  public LocationPermissionsCtor()
  {
    // The arity of 1 and the constructor descriptor describe the reference, and invoke does not
    // consult them.
    super(1, LocationPermissionsCondition.class, "<init>", "<init>(Lcom/allevan/core/location/service/LocationService;)V", 0);
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    LocationService p0 = (LocationService)paramObject;
    Intrinsics.checkNotNullParameter(p0, "p0");
    return new LocationPermissionsCondition(p0);
  }
}
