package app.permissions2;

import android.content.pm.PackageManager;

public final class PermissionFlags {
    /**
     * PackageInfo flags that request the permissions declared in the manifest (API 33 and up).
     */
    public static PackageManager.PackageInfoFlags getPermissionsInfoFlags() {
        // Only valid on API 33 and up; callers must check the SDK level before calling.
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }
}
