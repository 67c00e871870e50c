/*
 * Turns the "LorroRen.WidgetCollection" params into a widget collection screen. parseParams
 * decodes the JSON into WidgetCollectionData with the app's Json instance.
 * createFragmentFromParams looks the named collection up in the WidgetCollectionLookup given at
 * construction, then packs its header and widgets with the params' top bar and analytics into
 * WidgetCollectionLayoutData for a WidgetCollectionFragment. buildRedirectionHash keys the screen
 * by the collection key, and each failure surfaces as a FeatureInitializerException.
 */
package com.allevan.lorroren.widgets;

import androidx.fragment.app.Fragment;

import app.support.AppUtils2;
import app.widgetcollection.WidgetCollectionFragment;
import app.widgets2.WidgetCollectionLookup;

import binding.ParametersHolder;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import feature.layout.BaseFeatureInitializer;
import feature.layout.FeatureInitializerException;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import resolution.ComponentResolver;

import serialization.JsonEncodable;

/**
 * Opens a widget collection screen ("LorroRen.WidgetCollection"): its params name a collection of
 * the widget collection recipe, which the lookup must know, or fragment creation fails.
 */
public final class WidgetCollectionResolver extends BaseFeatureInitializer<WidgetCollectionData> {
    public static final FeatureKey featureKey = new FeatureKey("LorroRen.WidgetCollection");
    public final WidgetCollectionLookup lookup;
    /**
     * Holds featureKey, set once in the constructor; getKey returns this field.
     */
    public final FeatureKey key;

    public WidgetCollectionResolver(WidgetCollectionLookup lookup) {
        super();
        this.lookup = lookup;
        this.key = featureKey;
    }

    @Override
    public final FeatureKey getKey() {
        return key;
    }

    @Override
    public final WidgetCollectionData parseParams(JsonElement params) throws FeatureInitializerException.ParameterDecodeException {
        // Absent params can't name a collection, so decoding fails before any Json lookup, with
        // null as the reported params.
        if (params == null) {
            throw new FeatureInitializerException.ParameterDecodeException(null);
        }
        ComponentResolver resolver = AppUtils2.getApp();
        // Json is resolved from the app's component resolver on each call, with no parameters.
        Json json = (Json) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE,
                new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        // Only a SerializationException is logged and turned into a ParameterDecodeException
        // carrying the raw params; other exceptions pass through unchanged.
        try {
            return json.decodeFromJsonElement(WidgetCollectionData.Companion.serializer(), params);
        } catch (SerializationException e) {
            resolver.getLogger().error("JsonElement decoding of " + JsonEncodable.Companion.getClass() + " went wrong: " + e.getMessage());
            throw new FeatureInitializerException.ParameterDecodeException(params);
        }
    }

    @Override
    public final Fragment createFragmentFromParams(WidgetCollectionData params) throws FeatureInitializerException.ParameterRequirementException {
        Intrinsics.checkNotNullParameter(params, "params");
        WidgetCollectionConfiguration.Instance instance = lookup.getInstance(params.getKey());
        // A key the recipe does not hold is reported with the params that named it.
        if (instance == null) {
            throw new FeatureInitializerException.ParameterRequirementException(JsonEncodable.Encoding.toJsonElement(params));
        }
        // The header may be null; header and widget list come straight from the recipe instance,
        // while top bar and analytics come from the params.
        WidgetCollectionLayoutData layoutData = new WidgetCollectionLayoutData(params.getAnalytics(), instance.getHeader(),
                instance.getWidgets(), params.getTopBar(), buildRedirectionHash(params));
        return new WidgetCollectionFragment(layoutData);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(WidgetCollectionData params) {
        // Only the collection key goes into the hash, so params naming the same collection with a
        // different top bar or analytics give the same hash.
        return new RedirectionHash(featureKey, params.getKey());
    }
}
