// Stand-in for play-services-location's fused location client (FusedLocationProviderClient implementation),
// inlined as locationimpl.FusedLocationClientImpl. Registrations go to the stand-in LocationService.
package locationimpl;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import apicall.ListenerHolder;
import locationapi.LocationClient;
import locationapi.LocationUpdateCallback;
import tasks.TaskImpl;

public class FusedLocationClientImpl extends ApiClient implements LocationClient {
    public FusedLocationClientImpl(Context context) {
        super(context);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Keyed like the inlined code's unregister call, so removal by the same callback matches.
        ListenerHolder.ListenerKey key = new ListenerHolder.ListenerKey(callback, LocationUpdateCallback.class.getSimpleName());
        LocationService.get().registerLocationUpdates(key, request, callback, looper != null ? looper : Looper.myLooper());
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** Removes a registration; the task's result tells whether one was there. */
    public final TaskImpl unregisterListener(ListenerHolder.ListenerKey key, int methodKey) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(LocationService.get().unregisterLocationUpdates(key));
        return (TaskImpl) source.getTask();
    }
}
