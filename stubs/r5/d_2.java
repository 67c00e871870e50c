// Stand-in for play-services-location's fused location client under its short name r5.d_2 (AppModule passes it
// as GeofenceManager's third argument, the fused location client).
package r5;

import android.content.Context;

import locationimpl.FusedLocationClientImpl;

public final class d_2 extends FusedLocationClientImpl {
    public d_2(Context context) {
        super(context);
    }
}
