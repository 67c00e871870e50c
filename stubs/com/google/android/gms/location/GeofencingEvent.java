// Stand-in for com.google.android.gms.location.GeofencingEvent (play-services-location; its client needs
// Play services). It reads the broadcast that locationimpl.LocationService sends for a geofence
// transition; the geofence list extra holds the request ids (an ArrayList<String>).
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingEvent {
    public static final String EXTRA_ERROR_CODE = "gms_error_code";
    public static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    public static final String EXTRA_GEOFENCE_LIST = "com.google.android.location.intent.extra.geofence_list";
    public static final String EXTRA_TRIGGERING_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> geofences;
    private final Location location;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> geofences, Location location) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.geofences = geofences;
        this.location = location;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        if (transition != Geofence.GEOFENCE_TRANSITION_ENTER && transition != Geofence.GEOFENCE_TRANSITION_EXIT && transition != Geofence.GEOFENCE_TRANSITION_DWELL) {
            transition = -1;
        }
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_GEOFENCE_LIST);
        ArrayList<Geofence> geofences = null;
        if (ids != null) {
            geofences = new ArrayList<>();
            for (String id : ids) {
                // Each geofence carries only its request id, read from a string list; Play
                // services instead rebuilds full geofences from serialized entries in this extra.
                geofences.add(() -> id);
            }
        }
        return new GeofencingEvent(errorCode, transition, geofences, (Location) intent.getParcelableExtra(EXTRA_TRIGGERING_LOCATION));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return geofences;
    }

    public Location getTriggeringLocation() {
        return location;
    }
}
