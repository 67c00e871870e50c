/*
 * Template errors carrying a message fixed at construction; MissingKeyException puts the missing
 * key in double quotes.
 */
package app.pelvalia.json;

import text.StringConcat;

/**
 * Extends Throwable directly, so catch (Exception) blocks do not catch it.
 */
public abstract class TemplateException extends Throwable {
    public final String message;

    public TemplateException(String str) {
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public static final class MissingKeyException extends TemplateException {
        public MissingKeyException(String str) {
            super(StringConcat.concat("Missing substitute for key \"", str, "\""));
        }
    }
}
