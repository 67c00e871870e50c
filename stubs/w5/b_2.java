// Stand-in for com.google.android.gms.maps.GoogleMap under its short name w5.b_2: a = the map's
// delegate (a.N = addMarker), a() = getProjection. GoogleMap extends this class, so one map object
// serves both names.
package w5;

import com.google.android.gms.maps.internal.GoogleMapDelegate;

public abstract class b_2 {
    public final GoogleMapDelegate a;

    protected b_2(GoogleMapDelegate delegate) {
        this.a = delegate;
    }

    public final e_2 a() {
        return new e_2(this.a.getProjection());
    }
}
