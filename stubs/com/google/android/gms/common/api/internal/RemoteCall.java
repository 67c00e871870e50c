// Stand-in for com.google.android.gms.common.api.internal.RemoteCall (Play services, not served):
// the body of one call to a Play services service; here the service is locationimpl.LocationService.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<T, U> {
    void accept(T client, U completionSource) throws RemoteException;
}
