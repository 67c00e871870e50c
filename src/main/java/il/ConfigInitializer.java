package il;

import android.util.Log;

/**
 * The log sink that writes to the platform log (logcat), with the stack trace of any throwable.
 */
public final class ConfigInitializer extends Initializer {
    public static final String DEFAULT_TAG = "Kiba";

    @Override
    public void log(gl.a_2 level, String message, String tag, Throwable throwable) {
        String text = message;
        if (throwable != null) {
            text = message + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(level.priority, tag != null ? tag : DEFAULT_TAG, text);
    }
}
