/*
 * Turns JSON navigation parameters into an activity-detail screen through the same three steps as
 * the list feature: decode, build the fragment, derive the redirection key. parseParams decodes
 * into ActivityDetailData with a Json instance from the app resolver. createFragmentFromParams
 * maps that object into ActivityDetailLayoutData for an ActivityDetailFragment. Unlike the list
 * screen, the redirection is keyed by the activity id written as decimal text.
 */
package com.allevan.event.activity;

import activitydetail.ActivityDetailFragment;

import androidx.fragment.app.Fragment;

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo;
import com.allevan.lorroren.favorites.FavoritesEditing;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import resolution.ComponentResolver;

import serialization.JsonEncodable;

import feature.layout.BaseFeatureInitializer;

import injection.DiHelper;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import binding.ParametersHolder;

import kotlinx.serialization.SerializationException;

import app.support.AppUtils2;
import app.support.Logger2;

import app.assets.TextBuilder;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class ActivityDetailFeature extends BaseFeatureInitializer {

    /**
     * Set from the static FEATURE_KEY, which class initialization assigns before any instance is
     * built.
     */
    public final FeatureKey featureKey = FEATURE_KEY;

    public static final class ActivityDetailFeatureCompanion {
    }
    public static final ActivityDetailFeatureCompanion Companion = new ActivityDetailFeatureCompanion();

    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ActivityDetail");

    @Override
    public final FeatureKey getKey() {
        return featureKey;
    }

    @Override
    public final Object parseParams(JsonElement params) {
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        ComponentResolver resolver = AppUtils2.getResolver();
        Object[] parameters = new Object[0];
        kotlin.Unit qualifier = Unit.INSTANCE;
        // A Json instance is fetched from the resolver with a Unit qualifier and an empty
        // ParametersHolder.
        kotlinx.serialization.json.Json jsonDecoder = (kotlinx.serialization.json.Json) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ParametersHolder(Arrays.copyOf(parameters, 0))));
        try {
            Object instance = jsonDecoder.decodeFromJsonElement(ActivityDetailData.Companion.serializer(), params);
            return (ActivityDetailData) instance;
        } catch (SerializationException err) {
            Logger2.error(AppUtils2.getResolver().getLogger(), TextBuilder.build("JsonElement decoding of ", companion.getClass(), " went wrong: ", err.getMessage()), null, new Object[0], 6);

            throw err;
        }
    }

    @Override
    public final Fragment createFragmentFromParams(Object o) throws NoSuchMethodException {
        // The argument must be the ActivityDetailData that parseParams produced, or the cast
        // throws.
        ActivityDetailData params = (ActivityDetailData) o;
        long id = params.id;
        MyScheduleEditingInfo schedule = params.myScheduleEditing;
        String image = params.image;
        FavoritesEditing favorites = params.favoritesEditing;
        String title = params.title;
        Boolean paramFavorite = params.favorite;
        // A missing favorite flag counts as not favorite; the Boolean is unboxed only when it is
        // non-null.
        boolean favorite = paramFavorite != null ? paramFavorite : false;
        ActivityDetailData.Analytics paramAnalytics = params.analytics;
        // Analytics goes through as parsed, with no conversion; the id becomes the redirection
        // key, so id 1234 gives "1234".
        ActivityDetailLayoutData layoutData = new ActivityDetailLayoutData(id, schedule, image, favorites, title, favorite, paramAnalytics, new RedirectionHash(FEATURE_KEY, String.valueOf(params.id)), params.scheduleItemRoute);
        return new ActivityDetailFragment(layoutData);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object o) {
        ActivityDetailData params = (ActivityDetailData) o;
        RedirectionHash hash;
        // Built the same way as in createFragmentFromParams, so one id always maps to one key.
        hash = new RedirectionHash(FEATURE_KEY, String.valueOf(params.id));
        return hash;
    }
}
