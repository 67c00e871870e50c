/*
 * Gives one shared instance whose settings carry the text style subsystem read from
 * InterfaceKit.styles when that instance is built at class load. Settings only holds that
 * reference, and the Companion has no members.
 */
package textstyling;

import config.InterfaceKit;

import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem;

/**
 * The text styles screens take their elements' styles from (the same as InterfaceKit.styles).
 */
public final class TextStyling {
    public static final Companion Companion = new Companion();

    public static final TextStyling shared = new TextStyling();

    /**
     * The reference is taken once, so a later replacement of InterfaceKit.styles does not reach
     * these settings.
     */
    public final Settings settings = new Settings(InterfaceKit.styles.textStyles);

    private TextStyling() {
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class Settings {
        public final TextStyleSubsystem textStyles;

        Settings(TextStyleSubsystem textStyles) {
            this.textStyles = textStyles;
        }
    }
}
