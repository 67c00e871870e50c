// Stand-in for com.google.android.gms.location.LocationServices under its short name v5.h_2; the caller reads
// a only to load the class before it makes the clients.
package v5;

public final class h_2 {
    public static int a;

    private h_2() {
    }
}
