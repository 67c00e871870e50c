package nl;

/**
 * Device and build information of the running app (the code also calls it BuildConfigProvider):
 * API level, device maker and model, OS release, and whether this is a debug build. Bound once in
 * app.di.AppModule, as DefaultAppReviewSettings.
 */
public interface AppReviewSettings {
    /**
     * Reads the build information once; later calls keep the values read first.
     */
    void initialize();

    /**
     * Same as initialize, for callers that prepare the settings before use.
     */
    void prepare();

    boolean isDebug();

    int getApiLevel();

    int getSdkInt();

    int sdkVersion();

    String deviceManufacturer();

    String deviceModel();

    String osVersion();
}
