/*
 * Acts as a two-argument function reference to the SurveyRepository constructor, taking local
 * storage and the attendee service in that order.
 */
package com.allevan.pelvalia.survey;

import app.pelvalia.attendee.AttendeeService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.localstorage.LocalStorageResolver;

import repository.SurveyRepository;

public final class SurveyRepositoryFactory extends FunctionReferenceImpl implements Function2 {
  /**
   * Single shared instance used by RepositoryProviderLambda for every repository it builds.
   */
  public static final SurveyRepositoryFactory INSTANCE = new SurveyRepositoryFactory();
  
  public SurveyRepositoryFactory() {
    super(2, SurveyRepository.class, "<init>",
        "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;)V",
        0);
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    LocalStorageResolver storage = (LocalStorageResolver) p1;
    AttendeeService attendeeService = (AttendeeService) p2;
    // Null arguments fail here, before the constructor runs.
    Intrinsics.checkNotNullParameter(storage, "p0");
    Intrinsics.checkNotNullParameter(attendeeService, "p1");
    return new SurveyRepository(storage, attendeeService);
  }
}
