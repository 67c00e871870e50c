// Stand-in for com.google.android.gms.location.Geofence as the inlined location code names it.
package locationapi;

import com.google.android.gms.location.Geofence;

public interface GeofenceEntry extends Geofence {
}
