package com.allevan.lorroren.color;

import android.content.res.ColorStateList;

import app.lorroren.ui.ColorExtensionsKt;
import app.support.AppUtils2;

/**
 * The colours of a tab bar: its background and its items (the selected item in its own colour),
 * each overridable under [parent keys..., tabBar, element].
 */
public final class TabBarColorScheme extends ColorScheme {
    public final String key;

    public TabBarColorScheme(ColorScheme parent) {
        super(parent);
        key = "tabBar";
    }

    @Override
    public final String getKey() {
        return key;
    }

    public final int getBackground() {
        return ColorExtensionsKt.resolveColor(AppUtils2.getApp(), collectKeys("background"), ColorScheme.Companion.getDefaults().tabBar.background);
    }

    /** The items' colours: the selected (checked) item's, and every other item's. */
    public final ColorStateList itemColors() {
        DefaultColors.TabBar defaults = ColorScheme.Companion.getDefaults().tabBar;
        int selected = ColorExtensionsKt.resolveColor(AppUtils2.getApp(), collectKeys("selectedItem"), defaults.selectedItem);
        int item = ColorExtensionsKt.resolveColor(AppUtils2.getApp(), collectKeys("item"), defaults.item);
        return new ColorStateList(
                new int[][] {new int[] {android.R.attr.state_checked}, new int[0]},
                new int[] {selected, item});
    }
}
