/*
 * Bridges region and location requests to geofencing and fused location clients. Geofences are
 * added and removed as a set bound to one PendingIntent, each call built as an ApiCall, run
 * through doCall and turned into a deferred whose completion logs failures or runs the caller's
 * callback. Location updates come from a callbackFlow, and removeLocationUpdates looks their
 * callbacks up by client id in a shared map, which getPending exposes. The RegionRepository
 * methods near the end just forward to these operations.
 */
package app.location.geofence;

import android.app.PendingIntent;
import android.location.Location;

import apicall.ApiCall;
import apicall.ListenerHolder;

import callbacks.RemovalCallback;

import checks.Checks;

import collections.CollectionsHelper;

import com.allevan.core.location.recipe.Region;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

import flowbuilders.Await;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

import locationapi.GeofenceClient;
import locationapi.GeofenceEntry;
import locationapi.GeofenceRequest;
import locationapi.LocationClient;
import locationapi.LocationUpdateCallback;

import locationimpl.DirectExecutor;
import locationimpl.FusedLocationClientImpl;
import locationimpl.GeofencingClientImpl;
import locationimpl.ParcelableGeofence;

import regions.LocationUpdateListener;
import app.location2.RegionRepository;

import remotecalls.PendingIntentCall;

import app.support.ViewBindingHelper;

import taskawait.TaskAwait;

import tasks.TaskImpl;

public final class GeofenceManager implements RegionRepository {
    public final GeofenceClient geofencingClient;
    public final PendingIntent pendingIntent;
    public final LocationClient fusedLocationClient;
    /**
     * Maps a Long client id to its LocationUpdateCallback; removeLocationUpdates reads and removes
     * entries here, and getPending hands out this same map, so code holding it can change it.
     */
    public final LinkedHashMap listeners;

    public GeofenceManager(GeofencingClientImpl geofencingClient, PendingIntent pendingIntent, FusedLocationClientImpl fusedLocationClient) {
        this.geofencingClient = geofencingClient;
        this.pendingIntent = pendingIntent;
        this.fusedLocationClient = fusedLocationClient;
        this.listeners = new LinkedHashMap();
    }

    @Override
    public final void removeLocationUpdates(long clientId) {
        LinkedHashMap listeners = this.listeners;
        // An id with no entry, or one already removed, leaves the method doing nothing.
        LocationUpdateCallback callback = (LocationUpdateCallback) listeners.get(Long.valueOf(clientId));
        if (callback != null) {
            FusedLocationClientImpl client = (FusedLocationClientImpl) this.fusedLocationClient;
            String simpleName = LocationUpdateCallback.class.getSimpleName();
            Checks.requireNotEmpty("Listener type must not be empty", simpleName);
            // The key pairs the callback with its class's simple name, the listener type passed on
            // to unregisterListener.
            ListenerHolder.ListenerKey listenerKey = new ListenerHolder.ListenerKey(callback, simpleName);
            // The unregister task is not awaited: a continuation runs on the direct executor when
            // it finishes, and the map entry is dropped right away.
            client.unregisterListener(listenerKey, 2418).continueWith(DirectExecutor.INSTANCE, ViewBindingHelper.CONTINUATION);
            LocationUpdateCallback removed = (LocationUpdateCallback) listeners.remove(Long.valueOf(clientId));
        }
    }

    @Override
    public final void removeGeofences(RemovalCallback removalCallback) {
        GeofencingClientImpl client = (GeofencingClientImpl) this.geofencingClient;
        ApiCall.Builder builder = new ApiCall.Builder();
        // The removal is keyed to this manager's PendingIntent, the same one addGeofences
        // registers with.
        builder.execute = new PendingIntentCall(this.pendingIntent, 5);
        builder.methodKey = 2425;
        TaskImpl task = client.doCall(1, builder.build());
        Intrinsics.checkNotNullExpressionValue(task, "removeGeofences(...)");
        // On completion a failure is logged; on success the removal callback runs.
        TaskAwait.asDeferred(task).invokeOnCompletion(new RemoveGeofencesCallback(removalCallback));
    }

    @Override
    public final void addGeofences(List<Region> regions, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(regions, "regions");
        // An empty list returns before any request is made, so the callback is never invoked for
        // it.
        if (regions.isEmpty()) {
            return;
        }
        ArrayList geofences = new ArrayList(CollectionsHelper.collectionSizeOrDefault(regions, 10));
        Iterator iterator = regions.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Starts true on each pass; only a non-positive or NaN radius clears it.
            boolean validRadius = true;
            if (!hasNext) {
                break;
            }
            Region region = (Region) iterator.next();
            Intrinsics.checkNotNullParameter(region, "<this>");
            // The request id is the region id as text, e.g. id 7 gives "7".
            String requestId = String.valueOf(region.id);
            Checks.requireNonNull(requestId, "Request ID can't be set to null");
            Location location = region.location;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float radius = region.radius;
            // Bounds are inclusive: 90.0 passes and 90.5 fails; a NaN latitude fails because NaN
            // <= 90.0 is false.
            boolean validLatitude = !(latitude < -90.0d) && latitude <= 90.0d;
            Checks.require("Invalid latitude: " + latitude, validLatitude);
            // The same inclusive check applies to longitude, over -180 to 180.
            boolean validLongitude = !(longitude < -180.0d) && longitude <= 180.0d;
            Checks.require("Invalid longitude: " + longitude, validLongitude);
            // Written as !(radius > 0) so that 0, negatives and NaN all clear the flag.
            if (!(radius > 0.0f)) {
                validRadius = false;
            }
            Checks.require("Invalid radius: " + radius, validRadius);
            geofences.add(new ParcelableGeofence(requestId, 3, (short) 1, latitude, longitude, radius, -1L, 0, -1));
        }
        // The second pass keeps the non-null ParcelableGeofence entries; since every entry above
        // was built as one, the list matches geofences in order.
        ArrayList geofenceList = new ArrayList();
        if (!geofences.isEmpty()) {
            Iterator geofenceIterator = geofences.iterator();
            while (geofenceIterator.hasNext()) {
                GeofenceEntry geofence = (GeofenceEntry) geofenceIterator.next();
                if (geofence != null) {
                    Checks.require("Geofence must be created using Geofence.Builder.", geofence instanceof ParcelableGeofence);
                    geofenceList.add((ParcelableGeofence) geofence);
                }
            }
        }
        // Holds whenever regions was non-empty, since each region added one geofence.
        Checks.require("No geofence has been added to this request.", !geofenceList.isEmpty());
        Object creator = GeofenceRequest.CREATOR;
        // Built with an empty tag and null attribution, then copied below with the client's
        // attribution tag while keeping its geofences, trigger and tag.
        GeofenceRequest geofencingRequest = new GeofenceRequest(geofenceList, 4, "", null);
        GeofencingClientImpl client = (GeofencingClientImpl) this.geofencingClient;
        int initialTrigger = geofencingRequest.initialTrigger;
        String tag = geofencingRequest.tag;
        List requestGeofences = geofencingRequest.geofences;
        String attributionTag = client.attributionTag;
        GeofenceRequest geofencingRequest2 = new GeofenceRequest(requestGeofences, initialTrigger, tag, attributionTag);
        ApiCall.Builder builder = new ApiCall.Builder();
        builder.execute = new androidx.appcompat.widget.m_2(5, geofencingRequest2, this.pendingIntent);
        builder.methodKey = 2424;
        TaskImpl task = client.doCall(1, builder.build());
        Intrinsics.checkNotNullExpressionValue(task, "addGeofences(...)");
        // The callback runs only after the task succeeds; a failure is logged instead.
        TaskAwait.asDeferred(task).invokeOnCompletion(new AddGeofencesCallback(callback));
    }

    @Override
    public final Object getLastLocation(ContinuationImpl continuation) {
        FusedLocationClientImpl client = (FusedLocationClientImpl) this.fusedLocationClient;
        ApiCall.Builder builder = new ApiCall.Builder();
        builder.execute = androidx.compose.material3.d_2.x;
        builder.methodKey = 2414;
        TaskImpl task = client.doCall(0, builder.build());
        Intrinsics.checkNotNullExpressionValue(task, "getLastLocation(...)");
        // Suspends until the task completes and returns its result through the continuation.
        return TaskAwait.asDeferred(task).await(continuation);
    }

    @Override
    public final Flow requestLocationUpdates(final long clientId, final LocationUpdateListener listener) {
        // Each collection of the returned flow runs a LocationUpdatesRequest given this manager,
        // the client id and the listener.
        return Await.callbackFlow(new LocationUpdatesRequest(this, clientId, listener, null));
    }
    // RegionRepository's names for the operations above; each hands on to its counterpart.
    @Override
    public final Flow query(long providedId, app.location2.RegionQuery query) {
        return requestLocationUpdates(providedId, query);
    }

    @Override
    public final void remove(long providedId) {
        removeLocationUpdates(providedId);
    }

    @Override
    public final Object refresh(ContinuationImpl continuation) {
        return getLastLocation(continuation);
    }

    @Override
    public final void replaceAll(List<Region> regions, Function0<Unit> onCompletion) {
        addGeofences(regions, onCompletion);
    }

    @Override
    public final void setLoader(app.location.regions.RegionLoader loader) {
        // Setting a loader removes the geofences and then calls the loader when removal succeeds,
        // because it is passed in as the removal callback.
        removeGeofences(loader);
    }

    /** The callbacks of the running location updates, keyed by client id (see listeners). */
    public final LinkedHashMap getPending() {
        return this.listeners;
    }

    /** The fused location client the location updates are requested from. */
    public final FusedLocationClientImpl getClient() {
        return (FusedLocationClientImpl) this.fusedLocationClient;
    }
}
