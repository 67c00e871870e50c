/*
 * Onboarding page resolver for the main action card. decodeParams turns raw JSON parameters into
 * MainActionCardData using the Json instance from the container. createLayout then casts those
 * decoded parameters back and copies title, text, background image, both buttons and analytics,
 * plus the page id, into the data for a new card fragment. The page always reports itself
 * available. createLayout must receive what decodeParams returned, since any other type fails the
 * cast.
 */
package app.onboarding;

import app.support.AppUtils;
import app.support.Logger2;

import binding.ParametersHolder;

import com.allevan.lorroren.onboarding.maincard.MainActionCardData;
import com.allevan.lorroren.onboarding.maincard.MainActionCardLayoutData;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;

import app.assets.TextBuilder;

import resolution.ComponentResolver;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import onboarding3.AbstractLayoutResolver;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import injection.DiHelper;

import ug.MainActionCardLayout;

import kotlinx.serialization.json.Json;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Main Action Card page
 */
public final class MainActionCardPage extends AbstractLayoutResolver {
    public static final OnboardingPageKey pageKey = new OnboardingPageKey("LorroRen.OnboardingPage.MainActionCard", 1);
    public static final Companion Companion = new Companion();

    @Override
    public final JsonEncodable decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        ComponentResolver resolver = AppUtils.getApp();
        Object[] args = new Object[0];
        // The Json decoder is looked up from the container on every call, with Unit as the key and
        // no parameters, instead of being held in a field.
        Json decoder = (Json) DiHelper.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(args, 0))));
        try {
            return (MainActionCardData) decoder.decodeFromJsonElement(MainActionCardData.Companion.serializer(), params);
        } catch (SerializationException e) {
            // On a decoding failure the exception message is written to the app logger, and the
            // same SerializationException is then rethrown unchanged to the caller.
            Logger2.log(AppUtils.getApp().getLogger(), TextBuilder.build("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public final Fragment createLayout(JsonEncodable jsonEncodable, String str) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(jsonEncodable, "params");
        Intrinsics.checkNotNullParameter(str, "pageId");
        // Passing anything other than a MainActionCardData here throws ClassCastException before a
        // layout is built.
        MainActionCardData mainActionCardData = (MainActionCardData) jsonEncodable;
        return new MainActionCardLayout(new MainActionCardLayoutData(mainActionCardData.title, mainActionCardData.text, mainActionCardData.backgroundImage, mainActionCardData.mainButton, mainActionCardData.skipButton, new OnboardingPageLayoutData(str, mainActionCardData.analytics)));
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    public static final class Companion {
    }
}
