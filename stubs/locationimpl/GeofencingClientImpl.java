// Stand-in for play-services-location's geofencing client (GeofencingClient implementation), inlined as locationimpl.GeofencingClientImpl.
package locationimpl;

import android.content.Context;

import locationapi.GeofenceClient;

public class GeofencingClientImpl extends ApiClient implements GeofenceClient {
    public GeofencingClientImpl(Context context) {
        super(context);
    }
}
