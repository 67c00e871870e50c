// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location; its
// client needs Play services). locationimpl.FusedLocationClientImpl implements it.
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);
}
