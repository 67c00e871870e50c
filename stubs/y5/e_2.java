// Stand-in for com.google.android.gms.maps.model.Marker under its short name y5.e_2 (a = remove).
package y5;

import com.google.android.gms.maps.model.Marker;

public final class e_2 extends Marker {
    public e_2(s5.j_2 delegate) {
        super(delegate);
    }

    public final void a() {
        remove();
    }
}
