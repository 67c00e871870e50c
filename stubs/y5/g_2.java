// Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException under its short name y5.g_2.
package y5;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class g_2 extends RuntimeRemoteException {
    public g_2(RemoteException e) {
        super(e);
    }
}
