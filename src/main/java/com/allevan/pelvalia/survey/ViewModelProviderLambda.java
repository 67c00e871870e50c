/*
 * Adapts the repository supplier into the provider function registered in SurveyModule: it passes
 * the resolver and parameters straight to the wrapped function and casts the result.
 */
package com.allevan.pelvalia.survey;

import androidx.lifecycle.ViewModel;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderLambda extends Lambda implements Function2 {
  public final Function2 factory;
  
  public ViewModelProviderLambda(RepositoryProviderLambda factory) {
    super(2);
    this.factory = factory;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    ComponentResolver $this$bindProvider = (ComponentResolver) p1;
    ParametersHolder params = (ParametersHolder) p2;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(params, "params");
    // The cast requires the wrapped function to return a ViewModel; any other result throws
    // ClassCastException.
    return (ViewModel) factory.invoke($this$bindProvider, params);
  }
}
