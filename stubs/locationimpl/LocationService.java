// Stand-in for the device's location provider (Play services' location service, which does not run under
// Robolectric). It keeps what a run sets and what the app asks for: the last location, the geofences
// added and removed (with the PendingIntent each was added with), and the location-update
// registrations, to which setLastLocation delivers. triggerGeofences sends a geofence transition.
package locationimpl;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import apicall.ListenerHolder;
import locationapi.GeofenceRequest;

public final class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    public static LocationService get() {
        return INSTANCE;
    }

    public static final class Registration {
        public final LocationRequest request;
        public final LocationCallback callback;
        public final Looper looper;
        Location lastDelivered;

        Registration(LocationRequest request, LocationCallback callback, Looper looper) {
            this.request = request;
            this.callback = callback;
            this.looper = looper;
        }
    }

    private Location lastLocation;
    private final LinkedHashMap<String, ParcelableGeofence> geofences = new LinkedHashMap<>();
    private final LinkedHashMap<String, PendingIntent> geofenceIntents = new LinkedHashMap<>();
    private final ArrayList<String> removedGeofences = new ArrayList<>();
    private final LinkedHashMap<ListenerHolder.ListenerKey, Registration> registrations = new LinkedHashMap<>();

    private LocationService() {
    }

    // Calls from the clients.

    public synchronized void addGeofences(GeofenceRequest request, PendingIntent pendingIntent, TaskCompletionSource source) {
        // Does no permission check and puts no cap on active geofences, unlike Play services,
        // which refuses geofences added without fine-location permission or beyond 100 per app.
        for (Object geofence : request.geofences) {
            ParcelableGeofence entry = (ParcelableGeofence) geofence;
            geofences.put(entry.requestId, entry);
            geofenceIntents.put(entry.requestId, pendingIntent);
        }
        source.setResult(null);
    }

    public synchronized void removeGeofences(PendingIntent pendingIntent, TaskCompletionSource source) {
        for (String id : new ArrayList<>(geofences.keySet())) {
            if (pendingIntent.equals(geofenceIntents.get(id))) {
                geofences.remove(id);
                geofenceIntents.remove(id);
                removedGeofences.add(id);
            }
        }
        source.setResult(null);
    }

    public synchronized void getLastLocation(TaskCompletionSource source) {
        source.setResult(lastLocation);
    }

    public synchronized void registerLocationUpdates(ListenerHolder.ListenerKey key, LocationRequest request, LocationCallback callback, Looper looper) {
        registrations.put(key, new Registration(request, callback, looper));
    }

    public synchronized boolean unregisterLocationUpdates(ListenerHolder.ListenerKey key) {
        return registrations.remove(key) != null;
    }

    // What a run sets and reads.

    /** Sets the device's location and delivers it to every registration it is far enough for. */
    public void setLastLocation(Location location) {
        ArrayList<Registration> targets;
        synchronized (this) {
            lastLocation = location;
            targets = new ArrayList<>(registrations.values());
        }
        if (location == null) {
            return;
        }
        for (Registration registration : targets) {
            Location previous = registration.lastDelivered;
            // Only the minimum update distance gates delivery; the request's interval is ignored,
            // so every set location that moves far enough is posted at once, unlike the fused
            // provider, which paces updates by the interval.
            if (previous != null && previous.distanceTo(location) < registration.request.getMinUpdateDistanceMeters()) {
                continue;
            }
            registration.lastDelivered = location;
            LocationResult result = LocationResult.create(Collections.singletonList(location));
            Looper looper = registration.looper != null ? registration.looper : Looper.getMainLooper();
            new Handler(looper).post(() -> registration.callback.onLocationResult(result));
        }
    }

    public synchronized Location getLastLocation() {
        return lastLocation;
    }

    public synchronized List<ParcelableGeofence> getGeofences() {
        return new ArrayList<>(geofences.values());
    }

    public synchronized List<String> getRemovedGeofenceIds() {
        return new ArrayList<>(removedGeofences);
    }

    public synchronized List<Registration> getRegistrations() {
        return new ArrayList<>(registrations.values());
    }

    /**
     * Sends a geofence transition (Geofence.GEOFENCE_TRANSITION_*) for the given request ids to the
     * PendingIntent they were added with. Ids not added are ignored; returns how many intents were sent.
     */
    public int triggerGeofences(Context context, int transition, Location location, String... requestIds) throws PendingIntent.CanceledException {
        LinkedHashMap<PendingIntent, ArrayList<String>> byIntent = new LinkedHashMap<>();
        synchronized (this) {
            for (String id : requestIds) {
                PendingIntent intent = geofenceIntents.get(id);
                if (intent != null) {
                    byIntent.computeIfAbsent(intent, k -> new ArrayList<>()).add(id);
                }
            }
        }
        for (PendingIntent pendingIntent : byIntent.keySet()) {
            Intent fillIn = new Intent();
            fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
            fillIn.putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_LIST, byIntent.get(pendingIntent));
            if (location != null) {
                fillIn.putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, location);
            }
            pendingIntent.send(context, 0, fillIn);
        }
        return byIntent.size();
    }

    /** Forgets everything (between tests). */
    public synchronized void reset() {
        lastLocation = null;
        geofences.clear();
        geofenceIntents.clear();
        removedGeofences.clear();
        registrations.clear();
    }
}
