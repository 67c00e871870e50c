/*
 * Turns JSON navigation parameters into an activities-list screen. parseParams decodes the JSON
 * into ActivitiesListData through a Json instance fetched from the app resolver.
 * createFragmentFromParams and buildRedirectionHash take that same object back untyped and cast
 * it, so they expect exactly what parseParams returns. The fragment path converts search, widgets
 * and analytics into the list layout types and wraps them in ActivitiesListLayoutData for an
 * ActivitiesListFragment. Both that layout data and buildRedirectionHash key the redirection on
 * FEATURE_KEY plus the analytics name, so the two always agree for the same input.
 */
package com.allevan.event.activity;

import activitieslist.ActivitiesListFragment;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.favorites.FavoriteConfig;
import com.allevan.lorroren.favorites.FavoritesEditing;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.lists.Analytics;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionIntegrationKt;

import resolution.ComponentResolver;

import serialization.JsonEncodable;

import feature.layout.BaseFeatureInitializer;

import injection.DiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import binding.ParametersHolder;

import kotlinx.serialization.SerializationException;

import app.support.AppUtils2;
import app.support.Logger2;

import app.assets.TextBuilder;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ActivitiesListFeature extends BaseFeatureInitializer {

    /**
     * Copied from the static FEATURE_KEY, which is set during class initialization before any
     * instance can exist, so this field is never null.
     */
    public final FeatureKey featureKey = FEATURE_KEY;

    public static final class ActivitiesListFeatureCompanion {
    }
    public static final ActivitiesListFeatureCompanion Companion = new ActivitiesListFeatureCompanion();

    /**
     * The one key used by getKey, by the layout data's redirection hash and by
     * buildRedirectionHash.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ActivitiesList");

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
        // Asks the resolver for a Json instance with a Unit qualifier; copying the zero-length
        // array gives an empty ParametersHolder.
        kotlinx.serialization.json.Json jsonDecoder = (kotlinx.serialization.json.Json) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ParametersHolder(Arrays.copyOf(parameters, 0))));
        try {
            // Decoding uses the generated ActivitiesListData serializer, so the JSON must match
            // that class's shape.
            Object instance = jsonDecoder.decodeFromJsonElement(ActivitiesListData.Companion.serializer(), params);
            return (ActivitiesListData) instance;
        } catch (SerializationException err) {
            Logger2.error(AppUtils2.getResolver().getLogger(), TextBuilder.build("JsonElement decoding of ", companion.getClass(), " went wrong: ", err.getMessage()), null, new Object[0], 6);

            throw err;
        }
    }

    @Override
    public final Fragment createFragmentFromParams(Object o) throws NoSuchMethodException {
        // Anything other than ActivitiesListData fails here with ClassCastException.
        ActivitiesListData params = (ActivitiesListData) o;
        String title = params.title;
        String subtitle = params.subtitle;
        FilteringInfo filters = params.filteringInfo;

        Search search;
        ActivitiesListData.Search paramSearch = params.search;

        String paramSearchText;
        // A Search is built only when both the search block and its text are present; a missing
        // block or a null text both leave search null.
        if (paramSearch != null) {
            paramSearchText = paramSearch.text;
        } else {
            paramSearchText = null;
        }
        Search.Companion searchCompanion = Search.Companion;
        if (paramSearchText != null) {
            search = new Search(paramSearchText);
        } else {
            search = null;
        }
        boolean shouldDisplayHeader = params.shouldDisplayHeader;
        List<WidgetCollectionCellData> widgets = params.widgets;
        ArrayList widgetCollectionData;
        // Null widgets stay null instead of becoming an empty list; an empty list maps to an empty
        // list, and cells keep their order.
        if (widgets == null) {
            widgetCollectionData = null;
        } else {
            // collectionSizeOrDefault takes the list's size as the capacity; the default of 10
            // applies only to iterables that are not collections.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgets, 10));
            for (WidgetCollectionCellData w : widgets) {
                arrayList.add(WidgetCollectionIntegrationKt.toLayoutData(w));
            }
            widgetCollectionData = arrayList;
        }
        FavoritesEditing favorites = params.favoritesEditing;
        FavoriteConfig favoriteConfig = params.favoriteConfig;
        ActivitiesListData.Analytics paramAnalytics = params.analytics;
        // params.analytics is read without a null check, so parsed data must carry analytics; its
        // name feeds both Analytics and the redirection hash.
        Analytics analytics = new Analytics(paramAnalytics.name);
        // Arguments are positional: favoriteConfig comes before favoritesEditing, and the hash
        // built here equals the one buildRedirectionHash returns for the same data.
        ActivitiesListLayoutData layoutData = new ActivitiesListLayoutData(favoriteConfig, favorites, filters, analytics, search, new RedirectionHash(FEATURE_KEY, paramAnalytics.name), title, subtitle, widgetCollectionData, shouldDisplayHeader, params.scheduleItemRoute);
        return new ActivitiesListFragment(layoutData);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object o) {
        ActivitiesListData params = (ActivitiesListData) o;
        RedirectionHash hash;
        // For an analytics name of "home" this yields the pair (Event.ActivitiesList, "home"), the
        // same value createFragmentFromParams stores.
        hash = new RedirectionHash(FEATURE_KEY, params.analytics.name);
        return hash;
    }
}
