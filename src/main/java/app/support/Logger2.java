/*
 * Sends each log line to every sink in a shared plugin list. Instance methods fix a level and
 * funnel into log(level, message, throwable), which snapshots the list under its lock and calls
 * each sink. Static helpers accept any gl.b_2, format the message with String.format only when
 * format arguments are given, and then call that logger's own log. The class also carries
 * comparison, progression and string-lookup helpers that delegate to the Kotlin standard library
 * and StringResolver.
 */
package app.support;

import java.util.Collections;
import java.util.List;

import app.localization.StringResolver;
import gl.a_2;
import hl.Plugin;
import kotlin.comparisons.ComparisonsKt;
import kotlin.internal.ProgressionUtilKt;

/**
 * The app's logger. Each line goes to every sink (hl.Plugin) of the registry it was made with.
 * The static forms take the logger first; their trailing args are format arguments for the message
 * and the int is the caller's default-argument mask, which changes nothing here.
 */
public class Logger2 implements gl.b_2, gl.Logger, logging.Logger, logging.Logging,
        app.logging.Logger, app.logging.Logging, app.logging.LogWriter, app.log.Logger {
    /**
     * The constructor stores the caller's list object as is. Code that changes the list should
     * hold the list's own monitor, matching the snapshot taken in log.
     */
    public final List<Plugin> plugins;

    public Logger2() {
        // With no sinks, each log call copies an empty list and writes nothing.
        this(Collections.<Plugin>emptyList());
    }

    public Logger2(hl.Registry registry) {
        // Takes the registry's own list object, not a snapshot of it.
        this(registry.plugins);
    }

    /**
     * The list is read at each log call, so sinks added later receive later lines.
     */
    public Logger2(List<Plugin> plugins) {
        this.plugins = plugins;
    }

    @Override
    public void log(a_2 level, String message, Throwable throwable) {
        // Copying inside synchronized(plugins) fixes the set of sinks for this one line. The sinks
        // are then called after the lock is released, so a slow sink holds no lock.
        Plugin[] sinks;
        synchronized (plugins) {
            sinks = plugins.toArray(new Plugin[0]);
        }
        for (Plugin sink : sinks) {
            // Each sink receives null in its third position; only the level, message and throwable
            // are passed on.
            sink.log(level, message, null, throwable);
        }
    }

    public final void log(String message, Throwable throwable) {
        // For example, log("x", e) reaches the sinks as an ERROR line.
        log(a_2.ERROR, message, throwable);
    }

    /**
     * Several shorthands share a level. info, logInfo and logMessage all write INFO; error, e and
     * logError all write ERROR.
     */
    public final void verbose(String message) {
        log(a_2.VERBOSE, message, null);
    }

    public final void debug(String message) {
        log(a_2.DEBUG, message, null);
    }

    public final void info(String message) {
        log(a_2.INFO, message, null);
    }

    public final void logInfo(String message) {
        log(a_2.INFO, message, null);
    }

    public final void logMessage(String message) {
        log(a_2.INFO, message, null);
    }

    public final void warn(String message) {
        log(a_2.WARN, message, null);
    }

    public final void warn(String message, Throwable throwable) {
        log(a_2.WARN, message, throwable);
    }

    public final void error(String message) {
        log(a_2.ERROR, message, null);
    }

    public final void error(String message, Throwable throwable) {
        log(a_2.ERROR, message, throwable);
    }

    public final void e(String message) {
        log(a_2.ERROR, message, null);
    }

    public final void logError(String message) {
        log(a_2.ERROR, message, null);
    }

    public final void logError(String message, Throwable throwable) {
        log(a_2.ERROR, message, throwable);
    }

    /**
     * Writes at ERROR, exactly like logError; this class has no separate fatal level.
     */
    public final void logFatal(String message, Throwable throwable) {
        log(a_2.ERROR, message, throwable);
    }

    /**
     * A geofencing failure, by its GeofenceStatusCodes code.
     */
    public final void logGeofenceError(int errorCode) {
        // For example, code 1000 gives "Geofencing error, code 1000".
        log(a_2.ERROR, "Geofencing error, code " + errorCode, null);
    }

    static String format(String message, Object[] args) {
        // Without args the message passes through unchanged, so a literal '%' is kept. With args
        // it is a Formatter pattern: "%d items" with {3} gives "3 items".
        if (args == null || args.length == 0) {
            return message;
        }
        return String.format(message, args);
    }

    static void write(gl.b_2 logger, a_2 level, String message, Throwable throwable, Object[] args) {
        // Formatting happens before dispatch, so sinks see only the finished text. Calling the
        // logger's own log lets a subclass override of log take effect.
        logger.log(level, format(message, args), throwable);
    }

    /**
     * Despite its bare name this writes at ERROR, the same as log$default.
     */
    public static void log(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        write(logger, a_2.ERROR, message, throwable, args);
    }

    /** An error of the component tag (e.g. "IPLocationService"). */
    public static void log(gl.b_2 logger, String message, String tag, Throwable throwable) {
        // Tag "IPLocationService" with message "timeout" gives "IPLocationService: timeout". No
        // args are passed, so no formatting happens.
        write(logger, a_2.ERROR, tag + ": " + message, throwable, null);
    }

    public static void error(gl.b_2 logger, String message) {
        write(logger, a_2.ERROR, message, null, null);
    }

    public static void error(gl.b_2 logger, String message, Throwable throwable) {
        write(logger, a_2.ERROR, message, throwable, null);
    }

    public static void error(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        write(logger, a_2.ERROR, message, throwable, args);
    }

    public static void e(gl.b_2 logger, String message) {
        write(logger, a_2.ERROR, message, null, null);
    }

    public static void logError(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        write(logger, a_2.ERROR, message, throwable, args);
    }

    /**
     * logError and logFailure write identically, at ERROR with formatting.
     */
    public static void logFailure(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        write(logger, a_2.ERROR, message, throwable, args);
    }

    public static void warn(gl.b_2 logger, String message) {
        write(logger, a_2.WARN, message, null, null);
    }

    public static void warn(gl.b_2 logger, String message, Throwable throwable) {
        write(logger, a_2.WARN, message, throwable, null);
    }

    public static void logWarning(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        write(logger, a_2.WARN, message, throwable, args);
    }

    public static void info(gl.b_2 logger, String message) {
        write(logger, a_2.INFO, message, null, null);
    }

    public static void info(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        write(logger, a_2.INFO, message, throwable, args);
    }

    public static void logInfo(gl.b_2 logger, String message, Object[] args) {
        write(logger, a_2.INFO, message, null, args);
    }

    public static void logInfo(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        write(logger, a_2.INFO, message, throwable, args);
    }

    public static void debug(gl.b_2 logger, String message) {
        write(logger, a_2.DEBUG, message, null, null);
    }

    public static void logDebug(gl.b_2 logger, String message, Object[] args) {
        write(logger, a_2.DEBUG, message, null, args);
    }

    /**
     * Behaves the same as log(logger, message, throwable, args, mask).
     */
    public static void log$default(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        write(logger, a_2.ERROR, message, throwable, args);
    }

    // Small helpers that callers reach through this class.

    public static int compareValues(Comparable a, Comparable b) {
        // compareValues, compare and p all return Kotlin's compareValues. A null counts as less
        // than any non-null value, two nulls are equal, and otherwise the result is
        // a.compareTo(b).
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compare(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int p(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /**
     * The last element of the progression from start towards end with the step.
     */
    public static int clampIndex(int start, int end, int step) {
        // For example, start 0, end 10, step 3 walks 0, 3, 6, 9 and gives 9. Start 10, end 0, step
        // -3 walks 10, 7, 4, 1 and gives 1.
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    /**
     * What Kotlin's indexed loops throw when an index passes Int.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        // Always throws, so a call never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * The text for the key, or the key itself when there is none.
     */
    public static String localize(StringResolver strings, String key) {
        // localize, resolveString and O are three names for the same resolveOrKey lookup.
        return strings.resolveOrKey(key);
    }

    public static String resolveString(StringResolver strings, String key) {
        return strings.resolveOrKey(key);
    }

    public static String O(StringResolver strings, String key) {
        return strings.resolveOrKey(key);
    }
}
