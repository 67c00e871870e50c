/*
 * Turns JSON navigation parameters for the performer detail screen into a PerformerDetailData
 * object, and then into a PerformerDetailFragment and a RedirectionHash. parseParams gets the
 * shared Json instance from the app-wide resolver and decodes with the data class serializer.
 * createFragmentFromParams and buildRedirectionHash both take the object parseParams returned and
 * cast it back. Both build the hash from FEATURE_KEY and the performer name, so the two hashes
 * agree for the same parameters.
 */
package com.allevan.event.performers;

import androidx.fragment.app.Fragment;

import binding.ParametersHolder;

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.favorites.FavoritesEditing;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import app.performer.detail.PerformerDetailFragment;

import serialization.JsonEncodable;

import kotlinx.serialization.SerializationException;

import feature.layout.BaseFeatureInitializer;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import resolution.ComponentResolver;

import support.AppUtils;
import support.Logger;

import app.assets.TextBuilder;

public final class PerformerDetailFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    /**
     * This key identifies the feature. PerformersModule registers the feature factory under it,
     * and both redirection hashes built in this class start from it.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.PerformerDetail");
    public final FeatureKey key = PerformerDetailFeature.FEATURE_KEY;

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
        // The Json decoder is looked up with the Unit qualifier and an empty ParametersHolder, and
        // the result passes through DiHelper.requireValue before the cast.
        Json decoder = (Json) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(Json.class), unit, new ParametersHolder(Arrays.copyOf(os, 0))));
        Object o;
        try {
            o = decoder.decodeFromJsonElement(PerformerDetailData.Companion.serializer(), params);
        } catch (SerializationException e) {
            Logger.log(AppUtils.getApp().logger(),
                    TextBuilder.concat("JsonElement decoding of ", encodable.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
        return (PerformerDetailData) o;
    }

    @Override
    public final Fragment createFragmentFromParams(Object o) throws NoSuchMethodException {
        PerformerDetailData data = (PerformerDetailData) o;
        Intrinsics.checkNotNullParameter(data, "params");
        DefaultColors.StatusBar statusBarStyle = data.statusBarStyle;
        String name = data.name;
        String description = data.description;
        MyScheduleEditingInfo myScheduleEditingInfo = data.myScheduleEditingInfo;
        String furtherInfoUrl = data.furtherInfoUrl;
        FavoritesEditing myFavoritesEditingInfo = data.myFavoritesEditingInfo;
        Boolean acknowledged = data.isAcknowledgedDataSharing;
        // A missing acknowledgement flag counts as false. A null value gives false, and only
        // Boolean.TRUE gives true.
        boolean isAcknowledgedDataSharing = acknowledged != null ? acknowledged.booleanValue() : false;
        PerformerDetailData.Analytics analyticsListData = data.analyticsListData;
        FeatureKey featureKey = FEATURE_KEY;
        // The performer name doubles as the slug, so two performers with the same name give the
        // same key and slug pair. buildRedirectionHash uses the same rule.
        String slug = data.name;
        RedirectionHash redirectionHash = new RedirectionHash(featureKey, slug);
        // Arguments are positional. The null fills the one slot that the parameters do not supply,
        // just before scheduleItemRoute.
        PerformerDetailLayoutData screen = new PerformerDetailLayoutData(statusBarStyle, name, description,
                myScheduleEditingInfo, furtherInfoUrl, myFavoritesEditingInfo, isAcknowledgedDataSharing,
                analyticsListData, redirectionHash, null, data.scheduleItemRoute);
        return new PerformerDetailFragment(screen);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object o) {
        PerformerDetailData data = (PerformerDetailData) o;
        Intrinsics.checkNotNullParameter(data, "params");
        return new RedirectionHash(FEATURE_KEY, data.name);
    }

    public static final class Companion {}
}
