package com.allevan.lorroren.color;

import android.content.res.ColorStateList;

import app.lorroren.ui.ColorExtensionsKt;
import app.support.AppUtils2;

import theme.SelectableColorStyle;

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

    /**
     * The items' colours: every item's, and the selected item's, each overridable under
     * [parent keys..., tabBar, item, normal | selected].
     */
    public final SelectableColorStyle item = new SelectableColorStyle(this) {
        @Override
        public String getKey() {
            return "item";
        }

        @Override
        public Color getNormal() {
            return ColorScheme.Companion.getDefaults().tabBar.item;
        }

        @Override
        public Color getSelected() {
            return ColorScheme.Companion.getDefaults().tabBar.selectedItem;
        }
    };

    public final ColorStateList itemColors() {
        return item.toColorStateList();
    }
}
