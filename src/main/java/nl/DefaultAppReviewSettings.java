/*
 * Reads the device's API level, maker, model and OS release from android.os.Build on first use,
 * then keeps those values. Every getter calls initialize itself, so callers need no set-up call.
 * All three SDK getters return the same API level.
 */
package nl;

import android.os.Build;

/**
 * The device's own build information, from android.os.Build.
 */
public final class DefaultAppReviewSettings implements AppReviewSettings {
    /**
     * This build is a release build: nothing debug-only is switched on.
     */
    public static final boolean DEBUG = false;

    private boolean initialized;
    private int apiLevel;
    private String manufacturer;
    private String model;
    private String release;

    @Override
    public synchronized void initialize() {
        // The method is synchronized and checks the flag inside, so concurrent first calls read
        // Build only once.
        if (initialized) {
            return;
        }
        apiLevel = Build.VERSION.SDK_INT;
        // A null Build string is stored as an empty string, so the string getters never return
        // null.
        manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        model = Build.MODEL != null ? Build.MODEL : "";
        release = Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "";
        initialized = true;
    }

    @Override
    public void prepare() {
        initialize();
    }

    @Override
    public boolean isDebug() {
        return DEBUG;
    }

    @Override
    public int getApiLevel() {
        initialize();
        return apiLevel;
    }

    @Override
    public int getSdkInt() {
        return getApiLevel();
    }

    @Override
    public int sdkVersion() {
        return getApiLevel();
    }

    @Override
    public String deviceManufacturer() {
        initialize();
        return manufacturer;
    }

    @Override
    public String deviceModel() {
        initialize();
        return model;
    }

    @Override
    public String osVersion() {
        initialize();
        return release;
    }
}
