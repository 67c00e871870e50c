/*
 * Gives the timeline one shared colour scheme nested under the app's current scheme, with the key
 * "timeline". The parent is read from ColorSchemeHolder once, when current is built at class load.
 */
package theming;

import com.allevan.lorroren.color.ColorScheme;
import com.allevan.lorroren.color.ColorSchemeHolder;

/**
 * The theme the timeline draws with: its colour scheme (overrides under app/timeline/…).
 */
public final class Theming {
    public static final Theming current = new Theming();

    public final Config config = new Config();

    private Theming() {
    }

    public static final class Config {
        public final ColorScheme colors = new TimelineColorScheme(ColorSchemeHolder.Companion.getScheme());

        Config() {
        }
    }

    static final class TimelineColorScheme extends ColorScheme {
        TimelineColorScheme(ColorScheme parent) {
            super(parent);
        }

        @Override
        public String getKey() {
            // Names this scheme's level below its parent scheme.
            return "timeline";
        }
    }
}
