package b8;

import f8.x_2;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics), which no
 * registry serves. Everything handed to it is kept in memory by its controller (a.g) for a run to
 * read back; nothing is sent anywhere.
 */
public class FirebaseCrashlytics {
    /** The Crashlytics core. */
    public final x_2 a = new x_2();
}
