/*
 * Defines the feature registered under the key Maps.GeoMap. It decodes JSON parameters into
 * GeoMapData, turns that data into a GeoMapFragment, and derives a redirection hash from the
 * analytics name and title. parseParams fetches the Json instance from the app's component
 * resolver, so that binding must exist before it is called. createFragmentFromParams copies the
 * plain fields over and reshapes the search and camera settings into layout types with Google Maps
 * LatLng values. It also re-encodes the parameters as JSON for the FeatureInfo.
 */
package com.allevan.maps.geomap;

import androidx.fragment.app.Fragment;

import app.geomap.ui.GeoMapFragment;
import app.support.AppUtils2;
import app.support.Logger2;
import text.Strings;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.maps.geomap.data.MapData;

import geometry.BoundsUtils;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import feature.layout.BaseFeatureInitializer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import n0.StringUtils;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import kotlinx.serialization.json.Json;

import injection.DiHelper;
import kotlin.collections.CollectionsKt;

public final class GeoMapFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Maps.GeoMap");
    /**
     * The instance key is the shared FEATURE_KEY, so every instance reports the same key.
     */
    public final FeatureKey key = FEATURE_KEY;

    @Override
    public final FeatureKey getKey() {
        return this.key;
    }

    @Override
    public final Object parseParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        JsonEncodable.Companion encodableCompanion = JsonEncodable.Companion;
        ComponentResolver resolver = AppUtils2.getApp();
        Object[] noArgs = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The Json decoder is looked up through the app resolver, with no parameters, on each call
        // rather than being cached.
        Json jsonDecoder = (Json) DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, 0))));
        Object decoded;
        try {
            decoded = jsonDecoder.decodeFromJsonElement(GeoMapData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            Logger2.log$default(AppUtils2.getApp().getLogger(), Strings.concat("JsonElement decoding of ", encodableCompanion.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (GeoMapData) decoded;
    }

    @Override
    public final Fragment createFragmentFromParams(Object o) throws NoSuchMethodException {
        GeoMapData params = (GeoMapData) o;
        Intrinsics.checkNotNullParameter(params, "params");
        MapData mapData = params.data;
        String title = params.title;
        Color buttonColor = params.buttonColor;
        boolean listButtonVisible = params.listButtonVisible;
        FilteringInfo filteringInfo = params.filteringInfo;
        // The whole params object is encoded back to JSON so the FeatureInfo carries the
        // parameters the fragment was built from.
        JsonElement element = JsonEncodable.DefaultImpls.toJson(params);
        FeatureInfo featureInfo = new FeatureInfo(FEATURE_KEY, element, null);
        GeoMapData.Search paramsSearch = params.search;
        GeoMapLayoutData.Search search;
        // Only the search id is carried into the layout data; an absent search stays null.
        if (paramsSearch != null) {
            search = new GeoMapLayoutData.Search(paramsSearch.searchId);
        } else {
            search = null;
        }
        GeoMapData.Analytics analytics = params.analytics;
        RedirectionHash redirectionHash = toRedirectionHash(params);
        String navigationTag = params.navigationTag;
        GeoMapData.Camera camera = params.camera;
        boolean showAll = camera.showAll;
        Iterable<List<Double>> padding = camera.padding;
        // collectionSizeOrDefault presizes the list to the padding's size when it is a Collection,
        // and to 10 otherwise.
        ArrayList<LatLng> corners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(padding, 10));
        // Coordinates are stored as [longitude, latitude].
        for (List<Double> point : padding) {
            // LatLng takes latitude first, so index 1 goes before index 0; for example, [13.4,
            // 52.5] becomes LatLng(52.5, 13.4). Each point needs at least two entries or get(1)
            // throws.
            corners.add(new LatLng(point.get(1).doubleValue(), point.get(0).doubleValue()));
        }
        LatLngBounds bounds = BoundsUtils.boundsOf(corners);
        GeoMapData.Camera.Initial initialCamera = camera.initialCamera;
        List<Double> center = initialCamera.center;
        // The initial center uses the same order and is swapped the same way; center needs two
        // entries.
        LatLng centerLatLng = new LatLng(center.get(1).doubleValue(), center.get(0).doubleValue());
        GeoMapLayoutData.Camera.Initial initial = new GeoMapLayoutData.Camera.Initial(centerLatLng, initialCamera.zoom, initialCamera.heightRatio);
        GeoMapLayoutData.Camera layoutCamera = new GeoMapLayoutData.Camera(showAll, initial, bounds);
        return new GeoMapFragment(new GeoMapLayoutData(mapData, search, title, buttonColor, listButtonVisible, filteringInfo, featureInfo, analytics, redirectionHash, navigationTag, layoutCamera));
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object params) {
        // This uses the same helper as the fragment's layout data, so both compute the hash from
        // the same fields.
        return toRedirectionHash((GeoMapData) params);
    }

    public static final class Companion {
    }

    /**
     * Joins the analytics name with the title, using an empty string for a null title, and tags
     * the result with FEATURE_KEY. The analytics object must be non-null, because its name is read
     * directly.
     */
    public static RedirectionHash toRedirectionHash(GeoMapData params) {
        Intrinsics.checkNotNullParameter(params, "params");
        String title = params.title;
        String strJoin = StringUtils.join(params.analytics.name, title == null ? "" : title);
        return new RedirectionHash(FEATURE_KEY, strJoin);
    }
}
