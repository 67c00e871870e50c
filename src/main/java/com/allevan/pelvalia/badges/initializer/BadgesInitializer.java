/*
 * Defines the feature initializer keyed "Pelvalia.Badges". `parseParams` turns raw JSON into a
 * BadgesData, using a Json instance fetched from the service locator. `createFragmentFromParams`
 * and `buildRedirectionHash` expect that decoded object back and cast it to BadgesData. Both build
 * their RedirectionHash from the same key and `url`, so the hash inside the fragment's layout data
 * matches the one `buildRedirectionHash` returns for the same data.
 */
package com.allevan.pelvalia.badges.initializer;

import androidx.fragment.app.Fragment;

import app.assets.TextBuilder;

import com.allevan.pelvalia.badges.ui.BadgesFragment;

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

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Initializer for the "Pelvalia.Badges" feature. It decodes JSON params into BadgesData, then builds
 * the fragment and redirection hash from that data's url.
 */
public final class BadgesInitializer extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.Badges");
    /**
     * The instance field points at the static key, so every instance's `getKey` returns the same
     * FeatureKey object.
     */
    public final FeatureKey featureKey = BadgesInitializer.FEATURE_KEY;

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
        // The decoder is resolved on every call, with an empty parameter list, rather than being
        // cached in a field.
        Json decoder = (Json) DiHelper.get(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new ParametersHolder(Arrays.copyOf(args, 0))));
        Object decoded;
        try {
            // kotlinx.serialization throws SerializationException when the element's shape doesn't
            // match what the BadgesData serializer expects.
            decoded = decoder.decodeFromJsonElement(BadgesData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // The message names the class of the JsonEncodable companion, not BadgesData; the
            // exception is rethrown after logging, so callers still see the original failure.
            LogUtils.log(ServiceLocator.getResolver().getLogger(), TextBuilder.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            throw e;
        }
        return (BadgesData) decoded;
    }

    @Override
    public final Fragment createFragmentFromParams(Object obj) throws NoSuchMethodException {
        // A value that didn't come from `parseParams` fails this cast with a ClassCastException
        // before the null check runs.
        BadgesData data = (BadgesData) obj;
        Intrinsics.checkNotNullParameter(data, "params");
        Object companion = BadgesFragment.Companion;
        FeatureKey key = BadgesInitializer.FEATURE_KEY;
        String url = data.url;
        // Built from the same key and url as in `buildRedirectionHash`, so navigating back from
        // the fragment yields an equal hash; a null url, if the data allowed one, would flow into
        // both.
        RedirectionHash redirectionHash = new RedirectionHash(key, url);
        BadgesData.Analytics analytics = data.analytics;
        // The layout data bundles analytics, url and hash, so the fragment needs nothing else from
        // BadgesData.
        BadgesLayoutData layoutData = new BadgesLayoutData(analytics, url, redirectionHash);
        return new BadgesFragment(layoutData);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object obj) {
        BadgesData data = (BadgesData) obj;
        Intrinsics.checkNotNullParameter(data, "params");
        return new RedirectionHash(FEATURE_KEY, data.url);
    }
}
