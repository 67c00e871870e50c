package analyticsktx;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Keeps the one FirebaseAnalytics instance of the process (Firebase's Analytics.getAnalytics
 * holder); lock guards its creation.
 */
public final class AnalyticsHolder {
    public static final Object lock = new Object();
    public static volatile FirebaseAnalytics instance;

    private AnalyticsHolder() {
    }
}
