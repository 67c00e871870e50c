// Stand-in for com.google.android.gms.location.LocationCallback as the inlined location code names it.
package locationapi;

import com.google.android.gms.location.LocationCallback;

public abstract class LocationUpdateCallback extends LocationCallback {
}
