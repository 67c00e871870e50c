/*
 * Turns the JSON parameters of the "Pelvalia.Elvetix" feature into an ElvetixData, and that into
 * either an ElvetixFragment or a RedirectionHash. parseParams decodes with the Json instance
 * resolved from the app container. createFragmentFromParams and buildRedirectionHash both cast
 * their argument back to ElvetixData, so they expect parseParams' output. Both build the
 * redirection hash from the shared KEY and the check-in URL, so the fragment's hash and the one
 * buildRedirectionHash returns agree for the same params.
 */
package com.allevan.pelvalia.elvetix;

import androidx.fragment.app.Fragment;

import app.assets.TextBuilder;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import injection.DiHelper;

import feature.layout.BaseFeatureInitializer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import app.support.Logger2;

import app.elvetix.ElvetixFragment;

/**
 * Feature for key "Pelvalia.Elvetix". It decodes JSON params into ElvetixData and opens a
 * ElvetixFragment from them.
 */
public final class ElvetixFeature extends BaseFeatureInitializer {

    public static final Companion Companion = new Companion();

    public static final FeatureKey KEY = new FeatureKey("Pelvalia.Elvetix");

    public final FeatureKey featureKey = KEY;

    @Override
    public final FeatureKey getKey() {
        return this.featureKey;
    }

    @Override
    public final Object parseParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        ComponentResolver resolver = AppUtils2.getApp();
        // The Json configuration comes from the app-wide container, so decoding follows whatever
        // settings are bound there.
        Json json = (Json) DiHelper.requireInstance(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));

        Object decoded;
        try {
            // A decoding failure is logged and then rethrown unchanged, so callers still see the
            // SerializationException; only that exception type is caught.
            decoded = json.decodeFromJsonElement(ElvetixData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            Logger2.log(AppUtils2.getApp().getLogger(), TextBuilder.build("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (ElvetixData) decoded;
    }

    @Override
    public final Fragment createFragmentFromParams(Object obj) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(obj, "params");

        // The object must be the ElvetixData returned by parseParams, or this cast throws.
        ElvetixData params = (ElvetixData) obj;
        Object str = ElvetixFragment.FRAGMENT_TAG;
        // Argument order must follow the ElvetixLayoutData constructor; checkinUrl fills the first
        // slot and is reused inside the hash.
        ElvetixLayoutData fragmentArgs = new ElvetixLayoutData(
                params.checkinUrl,
                params.analytics,
                params.successPage,
                new RedirectionHash(KEY, params.checkinUrl)
        );

        return new ElvetixFragment(fragmentArgs);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "params");
        return new RedirectionHash(KEY, ((ElvetixData) obj).checkinUrl);
    }

    public static final class Companion {
    }
}
