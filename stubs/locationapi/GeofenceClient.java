// Stand-in for com.google.android.gms.location.GeofencingClient as the inlined location code names it.
package locationapi;

public interface GeofenceClient {
}
