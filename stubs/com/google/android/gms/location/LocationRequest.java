// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location; its client needs Play services).
package com.google.android.gms.location;

public final class LocationRequest {
    private final int priority;
    private final long intervalMillis;
    private final long minUpdateIntervalMillis;
    private final float minUpdateDistanceMeters;

    LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, float minUpdateDistanceMeters) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
    }

    public int getPriority() {
        return priority;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public float getMinUpdateDistanceMeters() {
        return minUpdateDistanceMeters;
    }

    public static final class Builder {
        private final int priority;
        private final long intervalMillis;
        private long minUpdateIntervalMillis = -1L;
        private float minUpdateDistanceMeters;

        public Builder(int priority, long intervalMillis) {
            if (intervalMillis < 0) {
                throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            }
            // Any priority is accepted here; the library's Builder rejects a value outside its
            // four Priority constants.
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            if (millis < -1L) {
                throw new IllegalArgumentException("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL");
            }
            this.minUpdateIntervalMillis = millis;
            return this;
        }

        public Builder setMinUpdateDistanceMeters(float meters) {
            if (meters < 0.0f) {
                throw new IllegalArgumentException("minUpdateDistanceMeters must be greater than or equal to 0");
            }
            this.minUpdateDistanceMeters = meters;
            return this;
        }

        public LocationRequest build() {
            long minInterval = minUpdateIntervalMillis == -1L ? intervalMillis : Math.min(minUpdateIntervalMillis, intervalMillis);
            return new LocationRequest(priority, intervalMillis, minInterval, minUpdateDistanceMeters);
        }
    }
}
