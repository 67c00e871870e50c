// Stand-in for com.google.android.gms.maps.Projection under its short name w5.e_2.
package w5;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.internal.ProjectionDelegate;

public final class e_2 extends Projection {
    public e_2(ProjectionDelegate delegate) {
        super(delegate);
    }
}
