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

/**
 * Schemes form a chain through parent, with a null parent at the root; each scheme adds one path
 * segment through getKey.
 */
public abstract class ColorScheme {
    public static final Companion Companion = new Companion();
    public final ColorScheme parent;

    public ColorScheme(ColorScheme parent) {
        this.parent = parent;
    }

    public abstract String getKey();

    /** Builds the lookup path from the outermost scheme down to this one, plus the optional element key. */
    public final ArrayList<String> collectKeys(String elementKey) {
        ArrayList<String> keys = new ArrayList<>();
        // Parents are walked with a null element key, so only the outermost call adds one.
        // Example: a TopBarColorScheme under a scheme keyed "a", asked for "item", gives [a,
        // topBar, item].
        ColorScheme parent = this.parent;
        if (parent != null) {
            keys.addAll(parent.collectKeys(null));
        }
        keys.add(getKey());
        if (elementKey != null) {
            keys.add(elementKey);
        }
        return keys;
    }

    public final ArrayList<String> keyPath(String elementKey) {
        return collectKeys(elementKey);
    }

    public final ArrayList<String> keysFor(String elementKey) {
        return collectKeys(elementKey);
    }

    public final ArrayList<String> keys(String elementKey) {
        return collectKeys(elementKey);
    }

    public final ArrayList<String> colorsFor(String elementKey) {
        return collectKeys(elementKey);
    }

    public final ArrayList<String> colorKeys(String elementKey) {
        return collectKeys(elementKey);
    }

    /** The scheme of a tab bar shown in this scheme. */
    public final TabBarColorScheme getTabBar() {
        return new TabBarColorScheme(this);
    }

    /** The default colours of a scheme's common elements: its background and its labels. */
    public static SchemeDefaults defaults() {
        DefaultColors defaults = Companion.getDefaults();
        return new SchemeDefaults(new SchemeDefaults.Colors(defaults.page.background, defaults.topBar.title));
    }

    /** The same as defaults. */
    public static SchemeDefaults defaultScheme() {
        return defaults();
    }

    /**
     * The colours of common elements (body text, shadows, icons) where a scheme has no override of
     * its own: the scheme's label colour, as for a card's border or shadow (SchemeDefaults).
     */
    public static final class Palette {
        public final Text text;
        public final Shadow shadow;
        public final Icon icon;

        public Palette(Color label) {
            this.text = new Text(label);
            this.shadow = new Shadow(label);
            this.icon = new Icon(label);
        }

        public static final class Text {
            public final Color body;
            public final Color color;

            public Text(Color body) {
                this.body = body;
                this.color = body;
            }
        }

        public static final class Shadow {
            public final Color standard;

            public Shadow(Color standard) {
                this.standard = standard;
            }
        }

        public static final class Icon {
            public final Color primary;

            public Icon(Color primary) {
                this.primary = primary;
            }
        }
    }

    /** The default colours of the current colour configuration. */
    public static final class Store {
        public static Palette current() {
            return new Palette(defaults().colors.label);
        }
    }

    /** The same default colours as Store. */
    public static final class Defaults {
        public static Palette get() {
            return Store.current();
        }
    }

    public static final class Companion {
        /**
         * The ColorOverrideProvider is looked up on every call, with no qualifier and no
         * parameters; nothing is cached here.
         */
        public static DefaultColors getDefaults() {
            ComponentResolver resolver = AppUtils2.getResolver();
            Object[] params = new Object[0];
            Unit noKey = Unit.INSTANCE;
            return ((ColorOverrideProvider) DiHelper.requireValue(resolver.resolve(
                    Reflection.getOrCreateKotlinClass(ColorOverrideProvider.class), noKey,
                    new ParametersHolder(Arrays.copyOf(params, 0))))).defaultColors();
        }

        /** The same as getDefaults. */
        public static DefaultColors getDefault() {
            return getDefaults();
        }
    }
}
