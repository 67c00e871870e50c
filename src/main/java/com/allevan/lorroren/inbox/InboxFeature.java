/*
 * Feature initializer for the inbox screen, keyed by the static key. parseParams decodes JSON into
 * InboxData using a Json instance fetched from the global resolver. createFragmentFromParams and
 * buildRedirectionHash take that InboxData back as an Object. Both build the RedirectionHash from
 * the feature key and analytics.screenName, so the hash in the fragment's layout data equals the
 * one buildRedirectionHash returns for the same params.
 */
package com.allevan.lorroren.inbox;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import core.CoreExtensions;
import core.Dependencies;

import feature.layout.BaseFeatureInitializer;

import inboxscreen.InboxFragment;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import serialization.JsonEncodable;

import injection.DiHelper;

import text.StringConcat;

public final class InboxFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey key = new FeatureKey("LorroRen.Inbox");
    /**
     * Initialised from the static key, so every instance reports the same key.
     */
    public final FeatureKey featureKey = InboxFeature.key;

    public static final class Companion {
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
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DiHelper.resolveInstance(resolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new ParametersHolder(Arrays.copyOf(parameters, 0))));
        Object result;
        try {
            // A SerializationException is logged and rethrown as is, so the caller still has to
            // handle it.
            result = json.decodeFromJsonElement(InboxData.Companion.serializer(), jsonElement);
        } catch (SerializationException exception) {
            CoreExtensions.log(Dependencies.getResolver().getLogger(), StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (InboxData) result;
    }

    @Override
    public final Fragment createFragmentFromParams(Object obj) throws NoSuchMethodException {
        // Params of any other type fail on this cast with ClassCastException.
        InboxData inboxData = (InboxData) obj;
        Intrinsics.checkNotNullParameter(inboxData, "params");
        // Copies the status bar colour, top bar, API URL, empty-state image, timezone and
        // analytics straight into the layout data; the analytics screen name, not a separate name
        // field, identifies the redirection.
        return new InboxFragment(new InboxLayoutData(inboxData.statusBarColor, inboxData.topBar, inboxData.inboxApiUrl, inboxData.emptyStateImage, inboxData.timezone, inboxData.analytics, new RedirectionHash(this.featureKey, inboxData.analytics.screenName)));
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object obj) {
        InboxData inboxData = (InboxData) obj;
        Intrinsics.checkNotNullParameter(inboxData, "params");
        return new RedirectionHash(this.featureKey, inboxData.analytics.screenName);
    }
}
