/*
 * Wraps the LocationRegionCondition constructor as a one-argument function. invoke casts its
 * argument to LocalStorage, throws on null and returns a new condition each call, and
 * RegionConditionProvider invokes the shared INSTANCE with the storage it resolves.
 */
package com.allevan.core.location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Constructor reference to LocationRegionCondition(LocalStorage).
public final class LocationRegionConditionCtor
  extends FunctionReferenceImpl
  implements Function1
{
  public static final LocationRegionConditionCtor INSTANCE = new LocationRegionConditionCtor();
  
  public LocationRegionConditionCtor()
  {
    super(1, LocationRegionCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;)V", 0);
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    // An argument of another type fails here with ClassCastException, before the null check runs.
    app.localstorage.LocalStorage p0 = (app.localstorage.LocalStorage)paramObject;
    Intrinsics.checkNotNullParameter(p0, "p0");
    return new LocationRegionCondition(p0);
  }
}
