package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement task that turns collection on or off: when run, the client keeps
 * the value.
 */
public class SetMeasurementEnabledTask implements Runnable {
    public final MeasurementClient client;
    public final Boolean enabled;
    public final int kind;

    public SetMeasurementEnabledTask(MeasurementClient client, Boolean enabled, int kind) {
        this.client = client;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.measurementEnabled = enabled;
    }
}
