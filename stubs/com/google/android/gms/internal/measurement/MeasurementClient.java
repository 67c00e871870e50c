package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Analytics measurement client behind FirebaseAnalytics, which no registry
 * serves. enqueue(task) runs the task at once. It keeps every logged event (events, in order) and
 * whether measurement is on (measurementEnabled, null until set), for a run to read back; nothing
 * is sent anywhere.
 */
public class MeasurementClient {
    public final List<LogEventTask> events = Collections.synchronizedList(new ArrayList<>());
    public volatile Boolean measurementEnabled;

    public synchronized void enqueue(Runnable task) {
        task.run();
    }
}
