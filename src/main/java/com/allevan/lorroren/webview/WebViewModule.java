package com.allevan.lorroren.webview;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import injection.DiHelper;

import resolution.ComponentResolver;

/**
 * Registers the web view feature under WebViewFeature.FEATURE_KEY; a new feature per lookup.
 */
public final class WebViewModule implements DependencyAssembly {
    @Override
    public final void register(BindingRegistrar registrar) {
        DiHelper.bindFeature(registrar, WebViewFeature.FEATURE_KEY, (resolver, parameters) -> new WebViewFeature());
    }

    @Override
    public final void resolve(ComponentResolver resolver) {
    }
}
