/*
 * Provides the search feature in three steps. parseParams turns JSON into SearchData using a Json
 * instance fetched from the resolver. createFragmentFromParams and buildRedirectionHash both take
 * that SearchData back. Both build a RedirectionHash from FEATURE_KEY and the analytics screen
 * name, so the hash stored in the fragment's layout data equals the one buildRedirectionHash
 * returns for the same parameters. The fragment also receives the provider list, the displayImages
 * flag and the analytics object.
 */
package com.allevan.lorroren.search;

import androidx.fragment.app.Fragment;

import binding.ParametersHolder;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.search.logic.SearchProviderInfo;

import feature.layout.BaseFeatureInitializer;

import injection.DiHelper;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

import resolution.ComponentResolver;

import searchui.SearchFragment;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import app.support.Logger2;

import app.assets.TextBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

/**
 * Feature initializer for "LorroRen.Search". It decodes SearchData and builds a
 * SearchFragment, plus the matching redirection hash.
 */
public final class SearchFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.Search");
    /**
     * Every instance holds the shared FEATURE_KEY here, and getKey returns it.
     */
    public final FeatureKey key = SearchFeature.FEATURE_KEY;

    @Override
    public final FeatureKey getKey() {
        return key;
    }

    // Decodes the feature parameters with the resolved Json instance and logs decoding failures.
    @Override
    public final Object parseParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        ComponentResolver resolver = AppUtils2.getResolver();
        Object[] parameters = new Object[0];
        kotlin.Unit qualifier = Unit.INSTANCE;
        // The Json instance is resolved again on each call, with the Unit qualifier and no
        // parameters.
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DiHelper.unwrap(resolver.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ParametersHolder(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(SearchData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            // The failure is logged and then rethrown, so callers still receive the
            // SerializationException.
            Logger2.logError(AppUtils2.getResolver().getLogger(), TextBuilder.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (SearchData) decoded;
    }

    @Override
    public final Fragment createFragmentFromParams(Object params) throws NoSuchMethodException {
        // params must be the SearchData returned by parseParams; anything else fails this cast.
        SearchData data = (SearchData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        Object fragmentCompanion = SearchFragment.Companion;
        Object layoutDataCompanion = SearchLayoutData.Companion;
        SearchData.Analytics analytics = data.analytics;
        String screenName = analytics.screenName;
        FeatureKey featureKey = FEATURE_KEY;
        // Built the same way as in buildRedirectionHash, so the two stay consistent as long as
        // both use screenName and FEATURE_KEY.
        RedirectionHash redirectionHash = new RedirectionHash(featureKey, screenName);
        boolean displayImages = data.displayImages;
        List<SearchProviderInfo> providers = data.providers;
        // The fragment gets the whole analytics object, not only the screen name used for the
        // hash.
        SearchLayoutData layoutData = new SearchLayoutData(providers, displayImages, analytics, redirectionHash);
        return new SearchFragment(layoutData);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object params) {
        SearchData data = (SearchData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        // Reads only the screen name, so two parameter sets that share it give equal hashes even
        // if their providers differ.
        String screenName = data.analytics.screenName;
        FeatureKey featureKey = FEATURE_KEY;
        return new RedirectionHash(featureKey, screenName);
    }

    public static final class Companion {}
}
