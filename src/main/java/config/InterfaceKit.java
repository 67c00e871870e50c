package config;

import app.theme.ThemeConfig;

import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem;

/**
 * The UI kit's styles the widgets take their text styles from.
 */
public final class InterfaceKit {
    public static final Companion Companion = new Companion();

    /** Text styles by element key (TextStyleSubsystem.resolve): the theme's, under app > …. */
    public static final Styles styles = new Styles(ThemeConfig.getInstance().getTextStyles());

    private InterfaceKit() {
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class Styles {
        public final TextStyleSubsystem textStyles;

        public Styles(TextStyleSubsystem textStyles) {
            this.textStyles = textStyles;
        }
    }
}
