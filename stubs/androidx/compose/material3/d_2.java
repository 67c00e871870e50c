// Stand-in for play-services-location's getLastLocation remote-call body under the short name
// androidx.compose.material3.d_2 (field x); it calls the stand-in locationimpl.LocationService.
package androidx.compose.material3;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import locationimpl.LocationService;

public final class d_2 implements RemoteCall<LocationService, TaskCompletionSource> {
    public static final d_2 x = new d_2();

    private d_2() {
    }

    @Override
    public void accept(LocationService service, TaskCompletionSource source) {
        service.getLastLocation(source);
    }
}
