package regions;

import app.location.regions.Accuracy;

/**
 * What a caller of requestLocationUpdates passes along with its client id: how precise the
 * updates are and how often they come, in milliseconds.
 */
public interface LocationUpdateListener {
    Accuracy getAccuracy();

    long getInterval();

    long getMinInterval();
}
