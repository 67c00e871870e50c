/*
 * Requests location permissions in up to two steps and emits one Boolean telling whether every
 * requested grant succeeded. The foreground list is requested first. A second request, for
 * background location, follows only if the first is granted and background access is wanted.
 */
package location

import android.Manifest
import app.coroutines.await
import androidx.fragment.app.FragmentActivity as r_2
import kotlinx.coroutines.flow.FlowCollector
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

internal class RequestPermissionsContinuation(
    private val locationService: LocationServiceImpl,
    private val host: r_2,
    private val rationale: RationalePanelConfig?,
    private val callback: SettingsPanelConfig?,
    private val includeBackground: Boolean
) {
    suspend fun invokeSuspend(collector: FlowCollector<Boolean>) {
        // Background access is left out of this list so that it is requested separately, after
        // foreground access.
        val result = locationService.permissionManager.requestPermissionsWithRationale(
            host,
            rationale,
            callback,
            *locationService.buildPermissionList(withBackground = false).toTypedArray(),
        ).await()
        val granted = if (result) {
            if (includeBackground) {
                locationService.permissionManager.requestPermissionsWithRationale(
                    host, rationale, callback, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                ).await()
            } else {
                true
            }
        } else {
            false
        }
        collector.emit(granted && result)
    }
}
