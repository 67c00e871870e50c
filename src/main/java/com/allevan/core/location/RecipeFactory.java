/*
 * Wraps the RecipeProvider constructor as a one-argument function. invoke casts its argument to
 * LocationConfigurationSerializer, throws on null and returns a new provider each call, and
 * RecipeProviderBinding calls the shared INSTANCE.
 */
package com.allevan.core.location;

import app.location.config.LocationConfigurationSerializer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import recipes.RecipeProvider;

// Constructor reference to RecipeProvider(LocationConfigurationSerializer).
public final class RecipeFactory
  extends FunctionReferenceImpl
  implements Function1
{
  public static final RecipeFactory INSTANCE = new RecipeFactory();
  
  public RecipeFactory()
  {
    // The arity and constructor descriptor passed here describe the reference, and invoke builds
    // the provider directly without them.
    super(1, RecipeProvider.class, "<init>", "<init>(Lcom/allevan/core/location/LocationConfigurationHolder;)V", 0);
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    LocationConfigurationSerializer p0 = (LocationConfigurationSerializer)paramObject;
    Intrinsics.checkNotNullParameter(p0, "p0");
    return new RecipeProvider(p0);
  }
}
