/*
 * Turns an editorial page request into a fragment. parseParams decodes the JSON params into
 * EditorialPageData, and createFragmentFromParams maps that data's file name to a recipe URI
 * through the page repository and builds the fragment's layout data. buildRedirectionHash gives
 * the hash for the same request. The last two cast the object parseParams returned, so any other
 * type fails with ClassCastException. The feature key is fixed, and the repository comes in
 * through the constructor, as EditorialPageFeatureProvider supplies it.
 */
package com.allevan.lorroren.editorial;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import binding.ParametersHolder;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlinx.serialization.SerializationException;

import feature.layout.BaseFeatureInitializer;
import feature.layout.FeatureInitializerException;

import injection.DiHelper;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import repository.EditorialPageRepository;

import resolution.ComponentResolver;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import support.LogUtils;

import app.assets.TextBuilder;

import editorial.EditorialPageFragment;

public final class EditorialPageFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.EditorialPage");
    public final EditorialPageRepository repository;
    public final FeatureKey key;

    public EditorialPageFeature(EditorialPageRepository repository) {
        super();
        this.repository = repository;
        key = FEATURE_KEY;
    }

    @Override
    public final FeatureKey getKey() {
        return key;
    }

    @Override
    public final Object parseParams(JsonElement params) {
        JsonEncodable.Companion jsonCompanion = JsonEncodable.Companion;
        ComponentResolver resolver = AppUtils2.getResolver();
        Object[] args = new Object[0];
        Unit noKey = Unit.INSTANCE;
        // The Json instance comes from the app-wide resolver on every call rather than from the
        // constructor.
        Json decoder = (Json) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(Json.class), noKey,
                new ParametersHolder(Arrays.copyOf(args, 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(EditorialPageData.Companion.serializer(), params);
        } catch (SerializationException e) {
            LogUtils.warning(AppUtils2.getResolver().getLogger(),
                    TextBuilder.concat("JsonElement decoding of ", jsonCompanion.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
        return (EditorialPageData) decoded;
    }

    @Override
    public final Fragment createFragmentFromParams(Object params)
            throws NoSuchMethodException, FeatureInitializerException.ParameterRequirementException {
        EditorialPageData data = (EditorialPageData) params;
        EditorialPageRepository repository = this.repository;
        String fileName = data.fileName;
        Uri recipeUri = repository.resolveUri(fileName);
        // A file name the repository cannot map to a URI stops creation, and the exception carries
        // the params re-encoded as JSON.
        if (recipeUri == null) {
            JsonElement element = JsonEncodable.Encoding.toJsonElement(data);
            throw new FeatureInitializerException.ParameterRequirementException(element);
        }
        String recipe = recipeUri.toString();
        FeatureKey featureKey = FEATURE_KEY;
        // This uses the same feature key and file name as buildRedirectionHash, so both build a
        // hash from equal inputs for one request.
        RedirectionHash redirectionHash = new RedirectionHash(featureKey, fileName);
        EditorialPageData.Analytics analytics = data.analytics;
        EditorialPageLayoutData layoutData = new EditorialPageLayoutData(recipe, analytics, redirectionHash);
        return new EditorialPageFragment(layoutData);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object params) {
        EditorialPageData data = (EditorialPageData) params;
        return new RedirectionHash(FEATURE_KEY, data.fileName);
    }

    public static final class Companion {}
}
