/*
 * Registers the location detail screen under the "Maps.LocationDetail" key and turns its
 * navigation parameters into a screen. parseParams decodes raw JSON into a LocationDetailData.
 * createFragmentFromParams and buildRedirectionHash then receive that object as a plain Object and
 * cast it back, so any other type fails with a ClassCastException. Both methods build the
 * redirection hash the same way, from FEATURE_KEY and the location id, so the fragment's hash and
 * the one buildRedirectionHash returns match for the same params.
 */
package com.allevan.maps.locationdetail;

import androidx.fragment.app.Fragment;

import binding.ParametersHolder;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import resolution.ComponentResolver;

import app.assets.TextBuilder;

import detailui.LocationDetailFragment;

import feature.layout.BaseFeatureInitializer;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import serialization.JsonEncodable;

import support.AppInitializer;
import app.support.AppUtils2;

public final class LocationDetailFeature extends BaseFeatureInitializer {
    public LocationDetailFeature() {
        super();
    }

    public static final Companion Companion = new Companion();

    /**
     * Static so the module can bind the feature under this key before any instance exists; every
     * instance reports this same key through getKey.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Maps.LocationDetail");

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
        // The Json instance is looked up through the app's component resolver on every call, with
        // the default Unit qualifier and an empty parameters holder.
        final Json json = (Json) DiHelper.requireInstance(resolver.resolve(
                Reflection.getOrCreateKotlinClass(Json.class),
                Unit.INSTANCE,
                new ParametersHolder(Arrays.copyOf(jsonParams, jsonParams.length))
        ));
        try {
            // The decoded value is a LocationDetailData, which is the type the other two methods
            // cast their Object argument to.
            return (LocationDetailData) json.decodeFromJsonElement(LocationDetailData.Companion.serializer(), params);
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
            // The same exception is rethrown after logging, so callers still get a
            // SerializationException.
            throw e;
        }
    }

    @Override
    public Fragment createFragmentFromParams(Object params) throws NoSuchMethodException {

        // The cast runs before the null check; a null params passes the cast and is then rejected
        // by checkNotNullParameter with a NullPointerException.
        final LocationDetailData data = (LocationDetailData) params;

        Intrinsics.checkNotNullParameter(data, "params");

        // The hash passed to the layout data equals what buildRedirectionHash builds for the same
        // params: FEATURE_KEY plus data.locationId.
        return new LocationDetailFragment(new LocationDetailLayoutData(
                data.locationId,
                data.analytics,
                new RedirectionHash(FEATURE_KEY, data.locationId),
                data.favoritesEditing)
        );
    }

    // The redirection hash is built from the feature key and the location id.
    @Override
    public RedirectionHash buildRedirectionHash(Object params) {

        // As in createFragmentFromParams, the argument must be the LocationDetailData returned by
        // parseParams.
        final LocationDetailData data = (LocationDetailData) params;

        Intrinsics.checkNotNullParameter(data, "params");

        return new RedirectionHash(FEATURE_KEY, data.locationId);
    }

    public static final class Companion {
    }
}
