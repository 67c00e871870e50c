/*
 * Registers the locations list screen under "Maps.LocationsList" and turns its navigation
 * parameters into a WidgetCollectionFragment. parseParams decodes JSON into a LocationListData.
 * createFragmentFromParams and buildRedirectionHash cast their Object argument back to that type.
 * createFragmentFromParams then maps the data into LocationListLayoutData; when the search query
 * or the cell list is absent it passes null rather than an empty value. In both methods the
 * redirection hash is keyed by the analytics screen name.
 */
package com.allevan.maps.locationlist;

import androidx.fragment.app.Fragment;

import binding.ParametersHolder;

import com.allevan.lorroren.lists.Analytics;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionIntegrationKt;

import resolution.ComponentResolver;

import app.assets.TextBuilder;

import feature.layout.BaseFeatureInitializer;

import injection.DiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import listui.WidgetCollectionFragment;

import serialization.JsonEncodable;

import support.AppInitializer;
import app.support.AppUtils2;

public final class LocationListFeature extends BaseFeatureInitializer {
    public LocationListFeature() {
        super();
    }

    public static final Companion Companion = new Companion();

    public static final FeatureKey FEATURE_KEY = new FeatureKey("Maps.LocationsList");

    private final FeatureKey featureKey = FEATURE_KEY;

    @Override
    public FeatureKey getKey() {
        return this.featureKey;
    }

    // Decodes the JSON params with the shared Json instance; a decoding failure is logged and rethrown.
    @Override
    public Object parseParams(final JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");

        // Only its class is used, in the failure log message.
        final JsonEncodable.Companion encodable = JsonEncodable.Companion;
        final ComponentResolver resolver = AppUtils2.getApp();
        Object[] jsonParams = new Object[0];
        // The Json instance is resolved through the app's component resolver on each call, with
        // the default Unit qualifier and no parameters.
        final Json json = (Json) DiHelper.requireInstance(resolver.resolve(
                Reflection.getOrCreateKotlinClass(Json.class),
                Unit.INSTANCE,
                new ParametersHolder(Arrays.copyOf(jsonParams, jsonParams.length))
        ));
        try {
            return (LocationListData) json.decodeFromJsonElement(LocationListData.Companion.serializer(), params);
        } catch (SerializationException e) {
            AppInitializer.log(
                    AppUtils2.getApp().getLogger(),
                    TextBuilder.build(
                            "JsonElement decoding of ", encodable.getClass(), " went wrong: ", e.getMessage()
                    ),
                    null,
                    new Object[]{},
                    6
            );
            // The same exception is rethrown after logging, so callers still receive the
            // SerializationException.
            throw e;
        }
    }

    @Override
    public Fragment createFragmentFromParams(Object params) throws NoSuchMethodException {
        // The cast happens before the null check; null passes the cast and then fails
        // checkNotNullParameter with a NullPointerException.
        final LocationListData data = (LocationListData) params;

        Intrinsics.checkNotNullParameter(data, "params");

        final List<WidgetCollectionCellData> cells = data.cells;
        final LocationListData.Search dataSearch = data.search;
        // A Search is created only when both the search object and its query are non-null. For
        // example, a search object with a null query still yields a null Search.
        final String query = dataSearch != null ? dataSearch.query : null;
        final Search search = query != null ? new Search(query) : null;

        final ArrayList layoutCells;
        // A null cell list stays null in the layout data, while an empty list becomes an empty
        // ArrayList, so the two cases stay distinct downstream.
        if (cells != null) {
            // Because cells is a Collection, collectionSizeOrDefault returns its size, and the 10
            // is used only for iterables that are not collections. For example, three cells give
            // an initial capacity of 3 and three converted entries in the same order.
            layoutCells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
            for (WidgetCollectionCellData widgetCollectionCellData : cells) {
                layoutCells.add(WidgetCollectionIntegrationKt.toLayoutData(widgetCollectionCellData));
            }
        } else {
            layoutCells = null;
        }

        // data.analytics must be non-null here; its screenName feeds both the Analytics object and
        // the redirection hash.
        return new WidgetCollectionFragment(
                new LocationListLayoutData(
                        data.favoriteConfig,
                        data.favoritesEditing,
                        data.filteringInfo,
                        new Analytics(data.analytics.screenName),
                        search,
                        new RedirectionHash(FEATURE_KEY, data.analytics.screenName),
                        data.title,
                        data.description,
                        layoutCells,
                        data.showHeader
                )
        );
    }

    // The redirection hash is built from the feature key and the analytics screen name.
    @Override
    public RedirectionHash buildRedirectionHash(Object params) {
        final LocationListData data = (LocationListData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        // Uses the same key and screen name as the hash built in createFragmentFromParams, so both
        // agree for the same params.
        return new RedirectionHash(FEATURE_KEY, data.analytics.screenName);
    }

    public static final class Companion {
    }
}
