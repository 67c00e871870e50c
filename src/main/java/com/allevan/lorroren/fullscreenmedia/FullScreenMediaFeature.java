/*
 * Feature initializer for the full-screen media screen, registered under FEATURE_KEY. parseParams
 * turns JSON into FullScreenMediaData. The other two methods take that object as a plain Object
 * and cast it back, so they accept only a FullScreenMediaData. Both derive the RedirectionHash
 * from the key and the data's name, so for the same params the hash inside the fragment equals the
 * one buildRedirectionHash returns.
 */
package com.allevan.lorroren.fullscreenmedia;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import core.CoreExtensions;
import core.Dependencies;

import feature.layout.BaseFeatureInitializer;

import imageservice.ImageService;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import mediascreen.FullScreenMediaFragment;

import kotlinx.serialization.SerializationException;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import serialization.JsonEncodable;

import injection.DiHelper;

import text.StringConcat;

public final class FullScreenMediaFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.FullScreenMedia");
    public final ImageService imageService;
    public final FeatureKey featureKey;

    public static final class Companion {
    }

    public FullScreenMediaFeature(ImageService imageService) {
        Intrinsics.checkNotNullParameter(imageService, "imageService");
        this.imageService = imageService;
        // Every instance reports the same static key, so instances cannot be told apart through
        // getKey.
        this.featureKey = FEATURE_KEY;
    }

    @Override
    public final FeatureKey getKey() {
        return this.featureKey;
    }

    @Override
    public final Object parseParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        ComponentResolver resolver = Dependencies.getResolver();
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The Json instance is looked up from the global resolver on every call, with the Unit
        // qualifier and no parameters, rather than being held by the feature.
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DiHelper.resolveInstance(resolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new ParametersHolder(Arrays.copyOf(parameters, 0))));
        Object result;
        try {
            result = json.decodeFromJsonElement(FullScreenMediaData.Companion.serializer(), jsonElement);
        } catch (SerializationException exception) {
            CoreExtensions.log(Dependencies.getResolver().getLogger(), StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (FullScreenMediaData) result;
    }

    @Override
    public final Fragment createFragmentFromParams(Object obj) throws NoSuchMethodException {
        FullScreenMediaData fullScreenMediaData = (FullScreenMediaData) obj;
        Intrinsics.checkNotNullParameter(fullScreenMediaData, "params");
        FeatureKey key = FEATURE_KEY;
        String name = fullScreenMediaData.name;
        // The hash depends only on the key and the name, so two params with the same name give
        // equal inputs, the same as buildRedirectionHash.
        RedirectionHash hash = new RedirectionHash(key, name);
        FullScreenMediaData.Analytics analytics = fullScreenMediaData.analytics;
        FullScreenMediaLayoutData fullScreenMediaLayoutData = new FullScreenMediaLayoutData(name, analytics, hash);
        return new FullScreenMediaFragment(fullScreenMediaLayoutData);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object obj) {
        FullScreenMediaData fullScreenMediaData = (FullScreenMediaData) obj;
        Intrinsics.checkNotNullParameter(fullScreenMediaData, "params");
        return new RedirectionHash(FEATURE_KEY, fullScreenMediaData.name);
    }
}
