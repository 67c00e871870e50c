/*
 * Builds the RegionsManager behind the LocationStateFactoryKey binding. invoke resolves a
 * RegionRepository and a RemoteStateSink from the resolver, wraps LocalStorage in a LazyProvider,
 * and passes all three to the RegionsManager constructor. LocationModule registers the shared
 * INSTANCE as a SINGLETON. Both LocationServiceFactory and the Geofencer binding get their region
 * state through that key.
 */
package com.allevan.core.location;

import app.location.regions.RegionsManager;

import binding.ParametersHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import util.ResolverResults;

public final class LocationStateFactory
  extends Lambda
  implements Function2
{
  public static final LocationStateFactory INSTANCE = new LocationStateFactory();
  
  public LocationStateFactory()
  {
    super(2);
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    ComponentResolver $this$bindSingleton = (ComponentResolver)paramObject1;
    ParametersHolder it = (ParametersHolder)paramObject2;
    Intrinsics.checkNotNullParameter($this$bindSingleton, "$this$bindSingleton");
    Intrinsics.checkNotNullParameter(it, "it");
    app.location2.RegionRepository regionRepository = (app.location2.RegionRepository)ResolverResults.unwrap($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(app.location2.RegionRepository.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
    remotestate.RemoteStateSink remoteStateRepository = (remotestate.RemoteStateSink)ResolverResults.unwrap($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(remotestate.RemoteStateSink.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
    // Local storage is handed over as a LazyProvider tied to this resolver, so this factory makes
    // no LocalStorage lookup of its own.
    LazyProvider<app.localstorage.LocalStorage> localStorage = new LazyProvider<>(Reflection.getOrCreateKotlinClass(app.localstorage.LocalStorage.class), $this$bindSingleton, Unit.INSTANCE);
    return new RegionsManager(regionRepository, remoteStateRepository, localStorage);
  }
}
