/*
 * Resolves colours for a scheme nested in a parent ColorScheme: the background, the status bar
 * styles and a top bar scheme nested under this one. Each lookup uses the key path from
 * collectKeys and the app-wide resolver from AppUtils2. Nothing is cached, so every call resolves
 * again.
 */
package com.allevan.lorroren.color;

import binding.ParametersHolder;

import app.colors.ColorOverrideProvider;

import injection.DiHelper;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

import app.support.AppUtils2;

import app.lorroren.ui.ColorExtensionsKt;

public abstract class ChildColorScheme extends ColorScheme {
    public ChildColorScheme(ColorScheme parent) {
        super(parent);
    }

    /**
     * The key path ends in "background": with a parent keyed "app" and this scheme keyed "home" it
     * is [app, home, background].
     */
    public final int getBackgroundColor() {
        return ColorExtensionsKt.resolveColor(AppUtils2.getResolver(), collectKeys("background"), getDefaultBackground());
    }

    /**
     * This is not final, so a subclass can give another fallback than the shared page background.
     */
    public Color getDefaultBackground() {
        return ColorScheme.Companion.getDefaults().page.background;
    }

    public final DefaultColors.StatusBar getStatusBar() {
        ComponentResolver resolver = AppUtils2.getResolver();
        ArrayList<String> keys = collectKeys("statusBar");
        DefaultColors.StatusBar defaultStatusBarColor = ColorScheme.Companion.getDefaults().statusBar;
        Object[] params = new Object[0];
        Unit noKey = Unit.INSTANCE;
        OverrideStatusBar overridden = ((ColorOverrideProvider) DiHelper.requireValue(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ColorOverrideProvider.class), noKey,
                new ParametersHolder(Arrays.copyOf(params, 0))))).getOverrideStatusBar(keys);
        DefaultColors.StatusBar.Style light;
        DefaultColors.StatusBar.Style dark;
        // Each style falls back on its own. An override with light set and dark null yields the
        // override's light paired with the default dark, and a null override returns the defaults
        // as they are.
        return overridden != null
                ? new DefaultColors.StatusBar((light = overridden.light) == null ? defaultStatusBarColor.light : light,
                (dark = overridden.dark) == null ? defaultStatusBarColor.dark : dark) : defaultStatusBarColor;
    }

    public final TopBarColorScheme getTopBar() {
        return new TopBarColorScheme(this);
    }
}
