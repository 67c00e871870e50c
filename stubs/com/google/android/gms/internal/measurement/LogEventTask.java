package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the measurement task that logs one event: when run, the client keeps it. origin may
 * be null; name and params are the event's.
 */
public class LogEventTask implements Runnable {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean flag;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean flag) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flag = flag;
    }

    @Override
    public void run() {
        client.events.add(this);
    }
}
