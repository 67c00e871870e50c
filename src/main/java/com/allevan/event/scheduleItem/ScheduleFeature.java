/*
 * Turns the JSON parameters of the "Event.Schedule" feature into a ScheduleListFragment.
 * parseParams decodes them into ScheduleData using the Json instance resolved from the app.
 * createFragmentFromParams then wraps that value, together with its redirection hash, in
 * ScheduleLayoutData. Both Object parameters must be the ScheduleData that parseParams returned;
 * any other type fails the cast.
 */
package com.allevan.event.scheduleItem;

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

import schedule2.ScheduleListFragment;

/**
 * Feature "Event.Schedule": the schedule list and timeline. Its parameters are ScheduleData; the
 * redirection hash carries the screen name.
 */
public final class ScheduleFeature extends BaseFeatureInitializer {
    public static final FeatureKey KEY = new FeatureKey("Event.Schedule");
    public final FeatureKey key = KEY;

    @Override
    public final FeatureKey getKey() {
        return this.key;
    }

    @Override
    public final Object parseParams(JsonElement jsonElement) {
        // Json is resolved again on every call, with empty parameters.
        Json json = (Json) DiHelper.unwrap(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        return json.decodeFromJsonElement(ScheduleData.Companion.serializer(), jsonElement);
    }

    @Override
    public final Fragment createFragmentFromParams(Object obj) {
        ScheduleData params = (ScheduleData) obj;
        // The hash is built from the same params, so the layout data and buildRedirectionHash
        // always agree.
        return new ScheduleListFragment(new ScheduleLayoutData(params, buildRedirectionHash(params)));
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object obj) {
        // The screen name is the only variable part: a name of "Schedule" gives the hash
        // (Event.Schedule, "Schedule").
        return new RedirectionHash(KEY, ((ScheduleData) obj).screen.name);
    }
}
