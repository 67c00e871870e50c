/*
 * Registers the survey dependencies: the feature binding under surveyFeatureKey, built by
 * BindFeatureLambda, and a ViewModel provider tied to SurveyRepository that chains
 * ViewModelProviderLambda, RepositoryProviderLambda and SurveyRepositoryFactory.
 */
package com.allevan.pelvalia.survey;

import androidx.lifecycle.ViewModel;

import definition.BindingKind;

import resolution.ComponentResolver;

import binding.BindingRegistrar;

import injection.DiHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.di.DependencyAssembly;

import repository.SurveyRepository;

public final class SurveyModule implements DependencyAssembly {
  @Override
  public final void resolve(ComponentResolver resolver) {
    // Nothing is resolved eagerly here; the call only rejects a null resolver.
    Intrinsics.checkNotNullParameter(resolver, "resolver");
  }
  
  @Override
  public final void register(BindingRegistrar registrar) {
    Intrinsics.checkNotNullParameter(registrar, "registrar");
    DiHelper.bindFeature(registrar, SurveyFeature.surveyFeatureKey, BindFeatureLambda.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, SurveyRepository.class, new ViewModelProviderLambda(new RepositoryProviderLambda()));
  }
}
