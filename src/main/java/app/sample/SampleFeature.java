/*
 * Makes a sample screen a navigable feature keyed "LorroRen.Sample". Raw JSON params are decoded
 * into SampleData using the Json instance from the app's component resolver. That decoded data
 * then drives both the fragment to show and its redirection hash. createFragmentFromParams and
 * buildRedirectionHash cast their argument to SampleData, so they expect the object that
 * parseParams returned.
 */
package app.sample;

import androidx.fragment.app.Fragment;

import app.assets.TextBuilder;
import binding.ParametersHolder;
import injection.DiHelper;
import resolution.ComponentResolver;
import feature.layout.BaseFeatureInitializer;
import app.sample.ui.SampleFragment;
import app.support.AppUtils;
import app.support.Logger2;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.sample.SampleData;
import com.allevan.lorroren.sample.SampleLayoutData;

import java.util.Arrays;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import serialization.JsonEncodable;

public final class SampleFeature extends BaseFeatureInitializer {
    public final FeatureKey key;

    @Override
    public final FeatureKey getKey() {
        return this.key;
    }

    @Override
    public final Object parseParams(final JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        final JsonEncodable.Companion companion = JsonEncodable.Companion;
        final ComponentResolver resolver = AppUtils.getApp();
        final Object[] noParams = new Object[0];
        // Json is fetched from the resolver on every call, with Unit as the qualifier and an empty
        // parameter list.
        final Json json = (Json) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(noParams, noParams.length))));

        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(SampleData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            Logger2.log(AppUtils.getApp().getLogger(), TextBuilder.build("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }

        return (SampleData) decoded;
    }

    @Override
    public final Fragment createFragmentFromParams(final Object params) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(params, "params");
        SampleData data = (SampleData) params;
        // The fragment's layout carries the same hash that buildRedirectionHash gives for this
        // data.
        RedirectionHash hash = toRedirectionHash(data);
        return new SampleFragment(new SampleLayoutData(data.text, data.imageName, hash));
    }

    @Override
    public final RedirectionHash buildRedirectionHash(final Object params) {
        return toRedirectionHash((SampleData) params);
    }

    public SampleFeature() {
        this.key = KEY;
    }

    public static final class Companion {

    }

    static {
        KEY = new FeatureKey("LorroRen.Sample");
    }

    public static final FeatureKey KEY;
    public static final Companion Companion = new Companion();

    /**
     * Forms the hash value as imageName, a space, then text. For example, imageName "cat" and text
     * "hi" give "cat hi", and String.valueOf turns a null imageName into "null".
     */
    public static RedirectionHash toRedirectionHash(final SampleData params) {
        Intrinsics.checkNotNullParameter(params, "params");
        StringBuilder vav = new StringBuilder(String.valueOf(params.imageName));
        vav.append(" ");
        vav.append(params.text);
        return new RedirectionHash(SampleFeature.KEY, vav.toString());
    }
}
