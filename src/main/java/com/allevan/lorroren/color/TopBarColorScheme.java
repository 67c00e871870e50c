/*
 * Colour scheme for a top bar, keyed "topBar" under its parent ChildColorScheme. It resolves the
 * background and item colours from the key path, with the shared DefaultColors top bar values as
 * fallbacks.
 */
package com.allevan.lorroren.color;

import app.support.AppUtils2;

import app.lorroren.ui.ColorExtensionsKt;

public final class TopBarColorScheme extends ColorScheme {
    public final Color defaultBackground;
    public final Color defaultTitle;
    public final Color defaultItem;
    public final String key;

    public TopBarColorScheme(ChildColorScheme parent) {
        super(parent);
        // Defaults are read once at construction, so a scheme keeps the values that were current
        // when it was built.
        defaultBackground = ColorScheme.Companion.getDefaults().topBar.background;
        defaultTitle = ColorScheme.Companion.getDefaults().topBar.title;
        defaultItem = ColorScheme.Companion.getDefaults().topBar.item;
        key = "topBar";
    }

    @Override
    public final String getKey() {
        return key;
    }

    public final int getBackground() {
        return ColorExtensionsKt.resolveColor(AppUtils2.getResolver(), collectKeys("background"), defaultBackground);
    }

    public final int getItem() {
        return ColorExtensionsKt.resolveColor(AppUtils2.getResolver(), collectKeys("item"), defaultItem);
    }
}
