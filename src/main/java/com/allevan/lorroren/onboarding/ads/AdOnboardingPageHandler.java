/*
 * Builds the ad page of the onboarding flow. decodeParams turns the raw JSON into
 * AdOnboardingPageData using a Json instance looked up from the app's component resolver.
 * createLayout casts that result back, asks findEligibleAd for the first ad whose image the
 * AdFilter accepts, and copies that ad's analytics, image, accessibility label, auto-close timeout
 * and tap action into an AdOnboardingLayoutData for a new AdOnboardingFragment. When no ad passes
 * the filter, no page is built and RequirementsException is thrown instead. getAvailableInCache
 * returns false.
 */
package com.allevan.lorroren.onboarding.ads;

import adfilter.AdFilter;

import onboarding.ad.ui.AdOnboardingFragment;

import binding.ParametersHolder;

import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;

import injection.DiHelper;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import androidx.fragment.app.Fragment;

import lists.ListHelper;

import onboarding3.AbstractLayoutResolver;

import kotlinx.serialization.SerializationException;

import resolution.ComponentResolver;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import app.support.Logger2;

import app.assets.TextBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class AdOnboardingPageHandler extends AbstractLayoutResolver {
    public static final Companion Companion = new Companion();
    public static final OnboardingPageKey PAGE_KEY = new OnboardingPageKey("LorroRen.OnboardingPage.Ad", 1);
    /**
     * Checked by findEligibleAd against each candidate's image, so it alone decides which ads can
     * reach the layout.
     */
    public final AdFilter filter;

    public AdOnboardingPageHandler(AdFilter filter) {
        this.filter = filter;
    }

    // Decodes the page parameters with the resolved Json instance and logs decoding failures.
    @Override
    public final JsonEncodable decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        ComponentResolver resolver = AppUtils2.getResolver();
        Object[] parameters = new Object[0];
        kotlin.Unit qualifier = Unit.INSTANCE;
        // The Json instance is fetched on every call with the Unit qualifier and an empty
        // parameter list, so decoding follows whatever configuration the resolver supplies.
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DiHelper.unwrap(resolver.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), qualifier, new ParametersHolder(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(AdOnboardingPageData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            // The failure is logged and then rethrown unchanged, so callers still receive the
            // SerializationException.
            Logger2.logError(AppUtils2.getResolver().getLogger(), TextBuilder.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (AdOnboardingPageData) decoded;
    }

    /**
     * Creates the ad page layout from the first ad accepted by the filter.
     *
     * @param params the data of the onboarding
     *
     * @param pageId unique identifier for this page.
     *
     * @return the layout of this page.
     */
    @Override
    public final Fragment createLayout(JsonEncodable params, String pageId) throws NoSuchMethodException, AbstractLayoutResolver.LayoutException.RequirementsException {
        // params must be the AdOnboardingPageData produced by decodeParams; any other
        // JsonEncodable fails this cast with a ClassCastException.
        AdOnboardingPageData data = (AdOnboardingPageData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        AdOnboardingData ad = findEligibleAd(data.ads);
        if (ad == null) {
            // An empty ad list and a list in which every ad is rejected both end here.
            throw new AbstractLayoutResolver.LayoutException.RequirementsException();
        }
        Object fragmentCompanion = AdOnboardingFragment.Companion;
        AdOnboardingData.Analytics adAnalytics = ad.analytics;
        String itemName = adAnalytics.itemName;
        AdOnboardingPageData.Analytics pageAnalytics = data.analytics;
        // Page-level analytics may be absent, in which case featureName is null. The ad's own
        // analytics are read without a null check.
        String featureName = pageAnalytics != null ? pageAnalytics.featureName : null;
        String itemId = adAnalytics.itemId;
        AdOnboardingLayoutData.Analytics analytics = new AdOnboardingLayoutData.Analytics(itemName, itemId, featureName);
        String image = ad.image;
        String accessibilityLabel = ad.accessibilityLabel;
        int autoCloseTimeout = ad.autoCloseTimeout;
        String onTap = ad.onTap;
        // Only the page id is passed through; the second value is always null for this page.
        OnboardingPageLayoutData pageProperties = new OnboardingPageLayoutData(pageId, null);
        AdOnboardingLayoutData layoutData = new AdOnboardingLayoutData(analytics, image, accessibilityLabel, autoCloseTimeout, onTap, pageProperties);
        return new AdOnboardingFragment(layoutData);
    }

    /**
     * This page always reports that it is not available in the cache.
     */
    public final boolean getAvailableInCache() {
        return false;
    }

    // Returns the first ad whose image the filter accepts, or null when there is none.
    public final AdOnboardingData findEligibleAd(List<AdOnboardingData> ads) {
        // An empty list ends the recursion with null. Example: for [A, B, C], where the filter
        // rejects A and accepts B, the first call drops A and recurses on [B, C], which returns B.
        // If all three are rejected, the calls shrink the list to [] and return null.
        if (ads.isEmpty()) {
            return null;
        }
        // The cast is needed because ListHelper.first returns an untyped value.
        AdOnboardingData ad = (AdOnboardingData) ListHelper.first(ads);
        // Only the image is passed to the filter. A rejected first ad makes the search continue on
        // CollectionsKt.minus(ads, ad), one recursive call per rejection.
        return !filter.accepts(ad.image) ? findEligibleAd(CollectionsKt.minus((Iterable) ads, ad)) : ad;
    }

    public static final class Companion {}
}
