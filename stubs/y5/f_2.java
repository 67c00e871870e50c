// Stand-in for com.google.android.gms.maps.model.MarkerOptions under its short name y5.f_2:
// u = position, x = icon, y/z = anchor (u, v); the SDK's default anchor is the bottom centre.
package y5;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public final class f_2 {
    public LatLng u;
    public BitmapDescriptor x;
    public float y = 0.5f;
    public float z = 1.0f;
}
