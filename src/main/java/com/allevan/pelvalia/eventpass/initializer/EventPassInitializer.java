/*
 * Defines the feature initializer keyed "Pelvalia.EventPass". Its decode path matches the badges
 * initializer, with the EventPassData serializer and the same log-then-rethrow handling.
 * `createFragmentFromParams` and `buildRedirectionHash` cast their argument back to EventPassData.
 * Both build their hash from the feature key alone, so only the analytics from the decoded data
 * reach the fragment.
 */
package com.allevan.pelvalia.eventpass.initializer;

import androidx.fragment.app.Fragment;

import app.assets.TextBuilder;

import support.LogUtils;
import support.ServiceLocator;

import binding.ParametersHolder;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import resolution.ComponentResolver;

import feature.layout.BaseFeatureInitializer;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import eventpass.EventPassFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Initializer for the "Pelvalia.EventPass" feature. It parses params like the badges feature, but no
 * url is taken, so every redirection hash carries null.
 */
public final class EventPassInitializer extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.EventPass");
    public final FeatureKey featureKey = EventPassInitializer.FEATURE_KEY;

    @Override
    public final FeatureKey getKey() {
        return this.featureKey;
    }

    public static final class Companion {
    }

    @Override
    public final Object parseParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        ComponentResolver resolver = ServiceLocator.getResolver();
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // A decoder is looked up from the service locator on every parse, with an empty parameter
        // list.
        Json decoder = (Json) DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new ParametersHolder(Arrays.copyOf(args, 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(EventPassData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // The log text names the JsonEncodable companion's class, not EventPassData; the
            // exception is rethrown after logging.
            LogUtils.log(ServiceLocator.getResolver().getLogger(), TextBuilder.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            throw e;
        }
        return (EventPassData) decoded;
    }

    @Override
    public final Fragment createFragmentFromParams(Object obj) throws NoSuchMethodException {
        // A value not produced by `parseParams` fails this cast with a ClassCastException.
        EventPassData data = (EventPassData) obj;
        Intrinsics.checkNotNullParameter(data, "params");
        Object companion = EventPassFragment.Companion;
        FeatureKey key = EventPassInitializer.FEATURE_KEY;
        // The hash takes null as its second argument, so every EventPass hash carries the same key
        // and null regardless of the decoded data.
        RedirectionHash redirectionHash = new RedirectionHash(key, null);
        EventPassData.Analytics analytics = data.analytics;
        // Unlike the badges layout data, this layout data takes no url, only analytics and the
        // hash.
        EventPassLayoutData layoutData = new EventPassLayoutData(analytics, redirectionHash);
        return new EventPassFragment(layoutData);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object obj) {
        // The cast and null check only validate the argument; nothing from the data is read.
        Intrinsics.checkNotNullParameter((EventPassData) obj, "params");
        return new RedirectionHash(FEATURE_KEY, null);
    }
}
