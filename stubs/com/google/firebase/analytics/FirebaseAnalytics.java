package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;

/**
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which no
 * registry serves. One instance per process; its client keeps every event it is given.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final MeasurementClient client = new MeasurementClient();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
