// Stand-in for play-services-location's remote-call body with two arguments under the short name
// androidx.appcompat.widget.m_2 (call 5 = addGeofences(GeofencingRequest, PendingIntent)); it calls the
// stand-in locationimpl.LocationService.
package androidx.appcompat.widget;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import locationapi.GeofenceRequest;
import locationimpl.LocationService;

public final class m_2 implements RemoteCall<LocationService, TaskCompletionSource> {
    public final int call;
    public final Object first;
    public final Object second;

    public m_2(int call, Object first, Object second) {
        this.call = call;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(LocationService service, TaskCompletionSource source) {
        if (call != 5) {
            throw new IllegalStateException("unknown location call " + call);
        }
        service.addGeofences((GeofenceRequest) first, (PendingIntent) second, source);
    }
}
