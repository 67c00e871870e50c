package playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for Play Core's logger, which no registry serves: writes to the "PlayCore" log tag,
 * each message prefixed with its own tag.
 */
public class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return tag + " : " + text;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }
}
