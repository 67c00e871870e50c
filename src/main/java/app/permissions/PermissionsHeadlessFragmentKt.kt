/*
 * Requests permissions from an activity and suspends until the grant state of each one is known.
 */
package app.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

suspend fun FragmentActivity.requestPermissions(
    permissions: Array<String>
): Map<String, Boolean> {
    // When every permission is already granted, no fragment is added. An empty array also passes
    // all and returns an empty map.
    if (permissions.all { this.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
        return permissions.associateWith { true }
    }
    val host = PermissionsHeadlessFragment().apply {
        arguments = Bundle().apply {
            putStringArray("permissions", permissions)
        }
    }
    // Headless fragment: added without a container view or tag
    this.supportFragmentManager
        .beginTransaction()
        .add(0, host, null)
        .commit()
    // This suspends until the headless fragment completes its deferred in its result callback.
    return host.resultFlow.await().also {
        host.removeSelf()
    }
}
