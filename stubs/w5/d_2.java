// Stand-in for com.google.android.gms.maps.OnMapReadyCallback under its short name w5.d_2 (a = onMapReady).
package w5;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public interface d_2 extends OnMapReadyCallback {
    void a(b_2 googleMap);

    @Override
    default void onMapReady(GoogleMap googleMap) {
        a(googleMap);
    }
}
