/*
 * Assembles a LocationServiceImpl from the dependency container. invoke looks up seven
 * collaborators on the resolver it receives, casting each unwrapped result to its expected type.
 * It adds local storage as an eighth argument and passes all eight to the constructor in a fixed
 * order. LocationModule registers the shared INSTANCE as the SINGLETON binding for
 * LocationService.
 */
package com.allevan.core.location;

import binding.ParametersHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import location.LocationServiceImpl;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import util.ResolverResults;

public final class LocationServiceFactory
  extends Lambda
  implements Function2
{
  public static final LocationServiceFactory INSTANCE = new LocationServiceFactory();
  
  public LocationServiceFactory()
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
    // Every lookup except the scope passes Unit.INSTANCE as qualifier with an empty
    // ParametersHolder, so it reaches the unqualified binding for that class.
    android.content.Context context = (android.content.Context)ResolverResults.unwrap($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(android.content.Context.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
    permissions.PermissionManager permissionsManager = (permissions.PermissionManager)ResolverResults.unwrap($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(permissions.PermissionManager.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
    // The region state and the configuration serializer come from LocationModule's own singleton
    // bindings, produced by LocationStateFactory and ConfigHolderProvider.
    app.location.regions.LocationStateFactoryKey locationStateFactory = (app.location.regions.LocationStateFactoryKey)ResolverResults.unwrap($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(app.location.regions.LocationStateFactoryKey.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
    app.location.config.LocationConfigurationSerializer locationConfigHolder = (app.location.config.LocationConfigurationSerializer)ResolverResults.unwrap($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(app.location.config.LocationConfigurationSerializer.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
    app.content.coroutines.NamedValues namedValues = (app.content.coroutines.NamedValues)ResolverResults.unwrap($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(app.content.coroutines.NamedValues.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
    nl.AppReviewSettings appReviewSettings = (nl.AppReviewSettings)ResolverResults.unwrap($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(nl.AppReviewSettings.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
    // Local storage goes in as a LazyProvider holding the class, resolver and qualifier rather
    // than as a resolved instance, so this factory itself makes no LocalStorage lookup.
    LazyProvider<app.localstorage.LocalStorage> localStorage = new LazyProvider<>(Reflection.getOrCreateKotlinClass(app.localstorage.LocalStorage.class), $this$bindSingleton, Unit.INSTANCE);
    // The scope is the only lookup with a string qualifier, "singleThreadScope", which selects a
    // named CoroutineScope binding rather than the unqualified one.
    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)ResolverResults.unwrap($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineScope.class), "singleThreadScope", new ParametersHolder(new Object[0])));
    // Arguments must follow the LocationServiceImpl constructor order: context first, scope last.
    return new LocationServiceImpl(context, permissionsManager, locationStateFactory, locationConfigHolder, namedValues, appReviewSettings, localStorage, scope);
  }
}
