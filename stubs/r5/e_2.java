// Stand-in for play-services-location's geofencing client under its short name r5.e_2 (AppModule passes it
// as GeofenceManager's first argument, the geofencing client).
package r5;

import android.content.Context;

import locationimpl.GeofencingClientImpl;

public final class e_2 extends GeofencingClientImpl {
    public e_2(Context context) {
        super(context);
    }
}
