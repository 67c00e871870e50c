// Stand-in for play-services-location's remote-call body that takes a PendingIntent (call 5 =
// removeGeofences(PendingIntent)); it calls the stand-in locationimpl.LocationService.
package remotecalls;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import locationimpl.LocationService;

public final class PendingIntentCall implements RemoteCall<LocationService, TaskCompletionSource> {
    public final PendingIntent pendingIntent;
    public final int call;

    public PendingIntentCall(PendingIntent pendingIntent, int call) {
        this.pendingIntent = pendingIntent;
        this.call = call;
    }

    @Override
    public void accept(LocationService service, TaskCompletionSource source) {
        if (call != 5) {
            throw new IllegalStateException("unknown location call " + call);
        }
        service.removeGeofences(pendingIntent, source);
    }
}
