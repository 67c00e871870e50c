/*
 * Wraps the two-argument RecipeOverrideProvider constructor as a function. invoke casts its first
 * argument to Context and its second to LocationConfigurationSerializer, throws if either is null,
 * and returns a new provider. RecipeOverrideProviderBinding calls the shared INSTANCE with both
 * values it resolves.
 */
package com.allevan.core.location;

import android.content.Context;

import app.location.config.LocationConfigurationSerializer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import recipes.RecipeOverrideProvider;

// Constructor reference to RecipeOverrideProvider(Context, LocationConfigurationSerializer).
public final class RecipeOverrideFactory
  extends FunctionReferenceImpl
  implements Function2
{
  public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();
  
  public RecipeOverrideFactory()
  {
    super(2, RecipeOverrideProvider.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/location/LocationConfigurationHolder;)V", 0);
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // Argument order matters here: a serializer passed first fails the Context cast with
    // ClassCastException.
    Context p0 = (Context)paramObject1;
    LocationConfigurationSerializer p1 = (LocationConfigurationSerializer)paramObject2;
    Intrinsics.checkNotNullParameter(p0, "p0");
    Intrinsics.checkNotNullParameter(p1, "p1");
    return new RecipeOverrideProvider(p0, p1);
  }
}
