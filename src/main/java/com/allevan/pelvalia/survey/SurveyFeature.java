/*
 * Defines the survey screen as a navigable feature. parseParams turns incoming JSON into
 * SurveyData, createFragmentFromParams turns that data into a web view fragment, and
 * buildRedirectionHash identifies the screen by feature key and raw URL. The string resolver and
 * local storage arrive through the constructor from BindFeatureLambda and are used only when the
 * fragment is built. The JSON decoder is fetched from the app container on every parse.
 */
package com.allevan.pelvalia.survey;

import androidx.fragment.app.Fragment;

import app.assets.TextBuilder;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import common.NoQualifier;

import binding.ParametersHolder;

import feature.layout.BaseFeatureInitializer;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import app.localization.StringResolver;

import app.localstorage.LocalStorageResolver;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import app.support.Logger2;

import app.survey.webview.SurveyWebViewFragment;

/**
 * Feature under the key "Pelvalia.Survey". It decodes SurveyData from JSON params and shows the
 * survey URL in a web view fragment.
 */
public final class SurveyFeature extends BaseFeatureInitializer {
  public static final Companion Companion = new Companion();
  
  public static final FeatureKey surveyFeatureKey = new FeatureKey("Pelvalia.Survey");
  
  public final StringResolver settings;
  
  public final LocalStorageResolver storage;
  
  public final FeatureKey key;
  
  public SurveyFeature(StringResolver settings, LocalStorageResolver storage) {
    this.settings = settings;
    this.storage = storage;
    this.key = surveyFeatureKey;
  }
  
  @Override
  public final Object parseParams(JsonElement params) {
    Intrinsics.checkNotNullParameter(params, "params");
    JsonEncodable.Companion companion = JsonEncodable.Companion;
    // The decoder is resolved on each call from the application container rather than injected.
    Json decoder = (Json) DiHelper.resolveInstance(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), NoQualifier.INSTANCE, new ParametersHolder(new Object[0])));
    try {
      return (SurveyData) decoder.decodeFromJsonElement(SurveyData.Companion.serializer(), params);
    } catch (SerializationException e) {
      Logger2.log$default(AppUtils2.getApp().getLogger(), TextBuilder.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
      // The failure is logged and then rethrown, so callers still receive the
      // SerializationException.
      throw e;
    }
  }
  
  @Override
  public final Fragment createFragmentFromParams(Object params) throws NoSuchMethodException {
    SurveyData data = (SurveyData) params;
    Intrinsics.checkNotNullParameter(data, "params");
    // The URL text is first resolved through the string resolver, then its placeholders are filled
    // from local storage. The hash below keeps the unresolved data.url, so it equals what
    // buildRedirectionHash returns for the same params.
    String url = Logger2.resolveString(settings, data.url);
    return new SurveyWebViewFragment(new SurveyWebViewLayoutData(storage.substitutePlaceholders(url), data.analytics, new RedirectionHash(surveyFeatureKey, data.url)));
  }
  
  @Override
  public final RedirectionHash buildRedirectionHash(Object params) {
    SurveyData data = (SurveyData) params;
    Intrinsics.checkNotNullParameter(data, "params");
    return new RedirectionHash(surveyFeatureKey, data.url);
  }
  
  @Override
  public final FeatureKey getKey() {
    return key;
  }
  
  public static final class Companion {}
}
