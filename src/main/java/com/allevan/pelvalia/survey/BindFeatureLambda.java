/*
 * Builds a SurveyFeature when the container asks for the feature bound under its key: it looks up
 * a StringResolver and a LocalStorageResolver from the given resolver and passes them to the
 * feature's constructor.
 */
package com.allevan.pelvalia.survey;

import common.NoQualifier;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import injection.DiHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localization.StringResolver;

import app.localstorage.LocalStorageResolver;

public final class BindFeatureLambda extends Lambda implements Function2 {
  /**
   * Shared instance handed to the feature binding in SurveyModule; the function has no fields, so
   * one object serves every call.
   */
  public static final BindFeatureLambda INSTANCE = new BindFeatureLambda();
  
  public BindFeatureLambda() {
    super(2);
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    ComponentResolver $this$bindFeature = (ComponentResolver) p1;
    ParametersHolder it = (ParametersHolder) p2;
    Intrinsics.checkNotNullParameter($this$bindFeature, "$this$bindFeature");
    Intrinsics.checkNotNullParameter(it, "it");
    // Both lookups use no qualifier and empty parameters; the incoming holder is checked for null
    // but not forwarded.
    StringResolver settings = (StringResolver) DiHelper.resolveInstance($this$bindFeature.resolve(Reflection.getOrCreateKotlinClass(StringResolver.class), NoQualifier.INSTANCE, new ParametersHolder(new Object[0])));
    return new SurveyFeature(settings, (LocalStorageResolver) DiHelper.resolveInstance($this$bindFeature.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), NoQualifier.INSTANCE, new ParametersHolder(new Object[0]))));
  }
}
