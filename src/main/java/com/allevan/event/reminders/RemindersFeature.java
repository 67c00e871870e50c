/*
 * Feature initializer for the reminders screen. parseParams turns a JSON element into
 * RemindersData using the Json instance resolved from the app's container.
 * createFragmentFromParams and buildRedirectionHash then take that RemindersData and build a
 * RedirectionHash from the fixed key and the analytics screen name. The fragment gets layout data
 * holding the analytics and that hash, so the hash used for navigation and the one inside the
 * fragment come from the same two values.
 */
package com.allevan.event.reminders;

import androidx.fragment.app.Fragment;

import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import app.assets.TextBuilder;

import onboarding.RemindersFragment;

import feature.layout.BaseFeatureInitializer;

import kotlinx.serialization.json.JsonElement;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import injection.DiHelper;

import binding.ParametersHolder;

import serialization.JsonEncodable;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.SerializationException;

import kotlin.Unit;

public final class RemindersFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    /**
     * One key is shared by the static constant and the instance field, and ScheduleItemModule
     * registers the reminders screen factory under this same KEY.
     */
    public static final FeatureKey KEY = new FeatureKey("Event.ScheduleReminders");
    public final FeatureKey key = KEY;

    @Override
    public final Fragment createFragmentFromParams(Object obj) {
        // The cast runs before the null check, so an argument of the wrong type fails with
        // ClassCastException, while a null passes the cast and is rejected by the check.
        RemindersData remindersData = (RemindersData) obj;
        Intrinsics.checkNotNullParameter(remindersData, "params");
        RemindersData.Analytics analytics = remindersData.analytics;
        return new RemindersFragment(new RemindersLayoutData(analytics, new RedirectionHash(this.key, analytics.screenName)));
    }

    @Override
    public final FeatureKey getKey() {
        return this.key;
    }

    @Override
    public final Object parseParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        // The Json decoder is resolved anew on each call, with Unit as qualifier and no
        // parameters.
        Json jsonDecoder = (Json) DiHelper.inject(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
        Object result;
        try {
            // Only a SerializationException is logged here; any other exception from decoding
            // propagates without a log entry.
            result = jsonDecoder.decodeFromJsonElement(RemindersData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // Logged with the decoder's context, then rethrown to the caller
            Logger2.log(AppUtils2.getApp().getLogger(), TextBuilder.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (RemindersData) result;
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object obj) {
        RemindersData remindersData = (RemindersData) obj;
        Intrinsics.checkNotNullParameter(remindersData, "params");
        return new RedirectionHash(this.key, remindersData.analytics.screenName);
    }

    public static final class Companion {
    }
}
