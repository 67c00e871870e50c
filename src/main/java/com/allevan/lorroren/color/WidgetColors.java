package com.allevan.lorroren.color;

import theme.PressableColorStyle;

/**
 * The colour schemes of widgets, nested under the app scheme (overrides under app/…).
 */
public final class WidgetColors {

    private WidgetColors() {
    }

    /** The links collection widget (overrides under app/linksCollection/…). */
    public static final class LinksCollection extends ColorScheme {

        public LinksCollection(ColorScheme parent) {
            super(parent);
        }

        @Override
        public String getKey() {
            return "linksCollection";
        }

        /** One link: its text, and its round button (…/item/text, …/item/button/…). */
        public static final class LinkItemColors extends ColorScheme {
            public final ButtonColors button;

            public LinkItemColors(ColorScheme parent) {
                super(parent);
                this.button = new ButtonColors(this);
            }

            @Override
            public String getKey() {
                return "item";
            }

            /** The button: its background (normal and pressed), its shadow and its icon. */
            public static final class ButtonColors extends ColorScheme {
                public final PressableColorStyle background;

                public ButtonColors(ColorScheme parent) {
                    super(parent);
                    this.background = new Background(this);
                }

                @Override
                public String getKey() {
                    return "button";
                }
            }

            /** …/button/background/normal and …/pressed; the page background by default. */
            static final class Background extends PressableColorStyle {
                Background(ColorScheme parent) {
                    super(parent);
                }

                @Override
                public String getKey() {
                    return "background";
                }

                @Override
                public Color getNormal() {
                    return ColorScheme.defaults().colors.background;
                }

                @Override
                public Color getPressed() {
                    return ColorScheme.defaults().colors.label;
                }
            }
        }
    }

    /** The widget schemes under the app's current scheme. */
    public static final class Registry {
        public static final LinksCollection.LinkItemColors linkItem =
                new LinksCollection.LinkItemColors(new LinksCollection(ColorSchemeHolder.Companion.getScheme()));

        private Registry() {
        }
    }
}
