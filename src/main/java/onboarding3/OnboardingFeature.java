/*
 * Initializes the onboarding feature under the fixed FEATURE_KEY. parseParams decodes raw JSON
 * into OnboardingFeatureData using the Json instance registered with the application's resolver,
 * and that result is what createFragmentFromParams and buildRedirectionHash expect, since both
 * cast their argument to that type. The fragment comes from an OnboardingFragmentFactory obtained
 * from the injected resolver, seeded with a context that holds the pages and a redirection hash
 * built from the same key and redirection id that buildRedirectionHash returns.
 */
package onboarding3;

import androidx.fragment.app.n_2;

import app.support.AppUtils2;
import app.support.Logger2;

import binding.ParametersHolder;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.lorroren.onboarding.initializers.OnboardingFeatureData;

import resolution.ComponentResolver;

import java.util.Arrays;

import feature.layout.BaseFeatureInitializer;
import feature.layout.FeatureInitializerException;

import kotlinx.serialization.json.JsonElement;

import onboarding2.OnboardingFragmentFactory;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OnboardingFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.Onboarding");
    public final ComponentResolver resolver;
    public final FeatureKey featureKey;

    public OnboardingFeature(ComponentResolver resolver) {
        super();
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.resolver = resolver;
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
        ComponentResolver componentResolver = AppUtils2.getApp();
        Object[] parameters = new Object[0];
        // Resolves Json from the app-wide component with no parameters, not from the resolver
        // passed to the constructor.
        Json jsonDecoder = (Json) DiHelper.requireInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            decoded = jsonDecoder.decodeFromJsonElement(OnboardingFeatureData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // Logs the failure with the class of JsonEncodable.Companion and rethrows the same
            // exception, so callers still see the original decoding error.
            Logger2.log(AppUtils2.getApp().getLogger(), "JsonElement decoding of " + companion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
            throw e;
        }
        return (OnboardingFeatureData) decoded;
    }

    @Override
    public final n_2 createFragmentFromParams(Object obj) throws FeatureInitializerException.ParameterRequirementException {
        OnboardingFeatureData onboardingFeatureData = (OnboardingFeatureData) obj;
        Intrinsics.checkNotNullParameter(onboardingFeatureData, "params");
        FeatureKey featureKey = FEATURE_KEY;
        // The factory receives one OnboardingContext built from these params; both the resolver
        // result and the factory's create may be null.
        OnboardingFragmentFactory viewModel = (OnboardingFragmentFactory) resolver.resolve(Reflection.getOrCreateKotlinClass(OnboardingFragmentFactory.class), Unit.INSTANCE, new ParametersHolder(new Object[]{new OnboardingContext(new RedirectionHash(featureKey, onboardingFeatureData.redirectionId), onboardingFeatureData.pages, null, false)})).value;
        n_2 fragment = viewModel != null ? viewModel.create() : null;
        if (fragment != null) {
            return fragment;
        }
        // Reached when no factory resolves or the factory creates no fragment; the exception
        // carries the params re-encoded as JSON.
        throw new FeatureInitializerException.ParameterRequirementException(JsonEncodable.DefaultImpls.toJsonElement(onboardingFeatureData));
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object obj) {
        OnboardingFeatureData onboardingFeatureData = (OnboardingFeatureData) obj;
        Intrinsics.checkNotNullParameter(onboardingFeatureData, "params");
        // Matches the hash placed in the onboarding context, so the same params always map to the
        // same redirection.
        return new RedirectionHash(FEATURE_KEY, onboardingFeatureData.redirectionId);
    }

    public static final class Companion {}
}
