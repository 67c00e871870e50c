// Stand-in for com.google.android.gms.location.FusedLocationProviderClient as the inlined location code names it.
package locationapi;

import com.google.android.gms.location.FusedLocationProviderClient;

public interface LocationClient extends FusedLocationProviderClient {
}
