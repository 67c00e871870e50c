/*
 * Turns the JSON parameters of "Event.ScheduleItemDetail" into a ScheduleItemDetailFragment.
 * parseParams decodes ScheduleItemDetailData using the app's resolved Json.
 * createFragmentFromParams copies the fields into ScheduleItemDetailLayoutData, renaming
 * scheduleItemId to id, and adds the redirection hash. When the JSON omits isLive, showSpeakers,
 * showVenue or screen, the defaults of ScheduleItemDetailData fill them in.
 */
package com.allevan.event.scheduleItem.ui.scheduledetail;

import androidx.fragment.app.Fragment;

import app.support.AppUtils2;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import feature.layout.BaseFeatureInitializer;

import injection.DiHelper;

import binding.ParametersHolder;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Feature "Event.ScheduleItemDetail": the detail screen of one schedule item. Its parameters are
 * ScheduleItemDetailData; the redirection hash carries the item id, e.g. "42".
 */
public final class ScheduleItemDetailFeature extends BaseFeatureInitializer {
    public static final FeatureKey KEY = new FeatureKey("Event.ScheduleItemDetail");
    public final FeatureKey key = KEY;

    @Override
    public final FeatureKey getKey() {
        return this.key;
    }

    @Override
    public final Object parseParams(JsonElement jsonElement) {
        // Json is resolved again on each call from the app's resolver, with no parameters.
        Json json = (Json) DiHelper.unwrap(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        return json.decodeFromJsonElement(ScheduleItemDetailData.Companion.serializer(), jsonElement);
    }

    @Override
    public final Fragment createFragmentFromParams(Object obj) {
        ScheduleItemDetailData params = (ScheduleItemDetailData) obj;
        // The arguments follow the layout data constructor's order: id, isLive, showSpeakers,
        // showVenue, screen, hash. The three Booleans are positional, so swapping any two of them
        // still compiles.
        return new ScheduleItemDetailFragment(new ScheduleItemDetailLayoutData(params.getScheduleItemId(), params.isLive(),
                params.getShowSpeakers(), params.getShowVenue(), params.getScreen(), buildRedirectionHash(params)));
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object obj) {
        // The hash holds the decimal item id, so id 42 gives (Event.ScheduleItemDetail, "42"). Two
        // screens for the same item therefore share a hash, whatever their other flags are.
        return new RedirectionHash(KEY, String.valueOf(((ScheduleItemDetailData) obj).getScheduleItemId()));
    }
}
