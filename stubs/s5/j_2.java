// Stand-in for the Maps SDK's marker delegate (com.google.android.gms.internal.maps.zzaa, called s5.j_2 here):
// one marker as the map keeps it. No drawing; the map's stand-in only records it.
package s5;

import com.google.android.gms.maps.internal.GoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public final class j_2 {
    public final GoogleMapDelegate map;
    public final LatLng position;
    public final BitmapDescriptor icon;
    public final float anchorU;
    public final float anchorV;
    public boolean removed;

    public j_2(GoogleMapDelegate map, LatLng position, BitmapDescriptor icon, float anchorU, float anchorV) {
        this.map = map;
        this.position = position;
        this.icon = icon;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
