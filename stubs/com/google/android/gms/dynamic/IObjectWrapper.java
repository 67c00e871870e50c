// Stand-in for com.google.android.gms.dynamic.IObjectWrapper (Play services, not served): an object handed across the SDK.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
