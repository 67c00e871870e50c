/*
 * Supplies a SurveyRepository to the container: it resolves a LocalStorageResolver and an
 * AttendeeService and hands both to SurveyRepositoryFactory, which calls the repository
 * constructor. ViewModelProviderLambda wraps it for the ViewModel binding made in SurveyModule.
 */
package com.allevan.pelvalia.survey;

import app.pelvalia.attendee.AttendeeService;

import common.NoQualifier;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import injection.DiHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstorage.LocalStorageResolver;

public final class RepositoryProviderLambda extends Lambda implements Function2 {
  public RepositoryProviderLambda() {
    super(2);
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    ComponentResolver resolver = (ComponentResolver) p1;
    ParametersHolder it = (ParametersHolder) p2;
    Intrinsics.checkNotNullParameter(resolver, "$this$null");
    Intrinsics.checkNotNullParameter(it, "it");
    SurveyRepositoryFactory surveyRepositoryFactory = SurveyRepositoryFactory.INSTANCE;
    // Storage is resolved first because it is the factory's first argument, and the attendee
    // service is its second. Neither lookup uses a qualifier or parameters, and the incoming
    // holder is not used.
    Object localStorageResolver = DiHelper.resolveInstance(resolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), NoQualifier.INSTANCE, new ParametersHolder(new Object[0])));
    return surveyRepositoryFactory.invoke(localStorageResolver, DiHelper.resolveInstance(resolver.resolve(Reflection.getOrCreateKotlinClass(AttendeeService.class), NoQualifier.INSTANCE, new ParametersHolder(new Object[0]))));
  }
}
