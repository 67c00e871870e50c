// Stand-in for android-maps-utils' com.google.maps.android.geometry.Bounds under its short name x9.a_2:
// a = minX, b = minY, c = maxX, d = maxY. The real-named class extends this one.
package x9;

public class a_2 {
    public final double a;
    public final double b;
    public final double c;
    public final double d;

    public a_2(double minX, double maxX, double minY, double maxY) {
        this.a = minX;
        this.b = minY;
        this.c = maxX;
        this.d = maxY;
    }
}
