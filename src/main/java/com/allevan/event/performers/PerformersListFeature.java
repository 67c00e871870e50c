/*
 * Decodes JSON parameters for the performers list into PerformersListData and turns them into a
 * PerformersListLayoutScreen fragment and a RedirectionHash. parseParams decodes with the Json
 * instance resolved from the app. createFragmentFromParams maps each optional field to its layout
 * type, turning absent values into null, and converts every widget cell with toLayoutData.
 * createFragmentFromParams and buildRedirectionHash both build the hash from FEATURE_KEY and the
 * analytics list id, so that id acts as the list's slug.
 */
package com.allevan.event.performers;

import androidx.fragment.app.Fragment;

import binding.ParametersHolder;

import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.favorites.FavoriteConfig;
import com.allevan.lorroren.favorites.FavoritesEditing;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.lists.Analytics;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.topbar.TopBarData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionIntegrationKt;

import serialization.JsonEncodable;

import kotlinx.serialization.SerializationException;

import feature.layout.BaseFeatureInitializer;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import widgetcollection.PerformersListLayoutScreen;

import resolution.ComponentResolver;

import support.AppUtils;
import support.Logger;

import app.assets.TextBuilder;

public final class PerformersListFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.PerformersList");
    public final FeatureKey key = PerformersListFeature.FEATURE_KEY;

    @Override
    public final FeatureKey getKey() {
        return key;
    }

    @Override
    public final Object parseParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        JsonEncodable.Companion encodable = JsonEncodable.Companion;
        ComponentResolver resolver = AppUtils.getApp();
        Object[] os = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The Json decoder comes from the app-wide resolver with the Unit qualifier and no
        // parameters.
        Json decoder = (Json) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(Json.class), unit, new ParametersHolder(Arrays.copyOf(os, 0))));
        Object o;
        try {
            o = decoder.decodeFromJsonElement(PerformersListData.Companion.serializer(), params);
        } catch (SerializationException e) {
            Logger.log(AppUtils.getApp().logger(),
                    TextBuilder.concat("JsonElement decoding of ", encodable.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
        return (PerformersListData) o;
    }

    @Override
    public final Fragment createFragmentFromParams(Object o) throws NoSuchMethodException {
        PerformersListData data = (PerformersListData) o;
        Intrinsics.checkNotNullParameter(data, "params");
        // This stays null when the parameters carry no widget list, so the layout then receives
        // null rather than an empty list.
        ArrayList widgetCollection = null;
        DefaultColors.StatusBar.Style style = data.statusBarStyle;
        // One style fills both StatusBar arguments. A null style leaves the whole status bar
        // setting null instead of building a StatusBar with null parts.
        DefaultColors.StatusBar statusBarStyle = style != null ? new DefaultColors.StatusBar(style, style) : null;
        TopBarData topBarData = data.topBarData;
        String topBarLighterBackgroundColor = data.topBarLighterBackgroundColor;
        FilteringInfo filtersInfo = data.filtersInfo;
        PerformersListData.Search dataSearch = data.search;
        String searchText;
        // A Search is built only when both the search object and its text are present. If either
        // is missing, the layout gets a null search.
        if (dataSearch != null) {
            searchText = dataSearch.text;
        } else {
            searchText = null;
        }
        Search search = searchText != null ? new Search(searchText) : null;
        boolean isSearchLinkEnabled = data.isSearchLinkEnabled;
        List<WidgetCollectionCellData> cells = data.widgetCollection;
        if (cells != null) {
            // collectionSizeOrDefault returns the real size for a collection, so the ArrayList is
            // sized exactly from the list. The 10 is only the fallback for other iterables.
            int size = CollectionsKt.collectionSizeOrDefault(cells, 10);
            widgetCollection = new ArrayList<>(size);
            // Cells are converted one by one in order, so the layout list keeps the input order
            // and length: three cells in give three layout cells out.
            for (WidgetCollectionCellData cell : cells) {
                widgetCollection.add(WidgetCollectionIntegrationKt.toLayoutData(cell));
            }
        }
        FavoritesEditing myFavoritesEditingInfo = data.myFavoritesEditingInfo;
        FavoriteConfig favoriteConfig = data.favoriteConfig;
        PerformersListData.Analytics analyticsListData = data.analyticsListData;
        // The analytics id is used twice, as the Analytics id and as the redirection slug. For
        // example, id "all" gives both Analytics("all") and the hash (FEATURE_KEY, "all").
        String analyticsId = analyticsListData.id;
        Analytics analytics = new Analytics(analyticsId);
        String slug = analyticsListData.id;
        FeatureKey featureKey = PerformersListFeature.FEATURE_KEY;
        RedirectionHash redirectionHash = new RedirectionHash(featureKey, slug);
        // Arguments are positional and must follow the PerformersListLayoutData constructor's
        // order, with scheduleItemRoute passed straight through from the data.
        PerformersListLayoutData screen = new PerformersListLayoutData(statusBarStyle, topBarData,
                topBarLighterBackgroundColor, filtersInfo, search, isSearchLinkEnabled, widgetCollection,
                myFavoritesEditingInfo, favoriteConfig, analytics, redirectionHash, data.scheduleItemRoute);
        return new PerformersListLayoutScreen(screen);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object o) {
        PerformersListData data = (PerformersListData) o;
        Intrinsics.checkNotNullParameter(data, "params");
        // This follows the same slug rule as createFragmentFromParams, so the hash built here
        // matches the one stored in the screen's layout data for equal parameters.
        String slug = data.analyticsListData.id;
        FeatureKey featureKey = PerformersListFeature.FEATURE_KEY;
        return new RedirectionHash(featureKey, slug);
    }

    public static final class Companion {}
}
