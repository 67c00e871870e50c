package com.allevan.lorroren.webview;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.webview.data.WebViewData;

import feature.layout.BaseFeatureInitializer;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonEncodable;

import webview.WebViewScreen;

/**
 * Opens a web page ("LorroRen.WebView"): the params give the page's URL, how pages the site opens
 * in a new window are shown (in another app unless set), and the screen name of its views.
 */
public final class WebViewFeature extends BaseFeatureInitializer {
    public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.WebView");

    @Override
    public final FeatureKey getKey() {
        return FEATURE_KEY;
    }

    @Override
    public final Object parseParams(JsonElement params) {
        return JsonEncodable.Companion.fromJson(WebViewData.Companion.serializer(), params);
    }

    @Override
    public final Fragment createFragmentFromParams(Object params) throws NoSuchMethodException {
        WebViewData data = (WebViewData) params;
        return new WebViewScreen(new WebViewLayoutData(data.getUrl(), data.getNewWindowMode(), data.getAnalytics(), buildRedirectionHash(data)));
    }

    /**
     * The page's URL identifies the screen.
     */
    @Override
    public final RedirectionHash buildRedirectionHash(Object params) {
        return new RedirectionHash(FEATURE_KEY, ((WebViewData) params).getUrl());
    }
}
