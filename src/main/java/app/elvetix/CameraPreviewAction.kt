/*
 * Decides whether the camera can be used and switches the scanner screen to match. The first run
 * asks for the camera permission with a rationale panel and sets cameraPermissionRequested, while
 * every later run only checks the current grant. When the camera is allowed, the scanner preview
 * is started if it is idle, a scanner screen view is logged and the flipper moves to the scanner
 * layout. Otherwise a permissions screen view is logged and the flipper moves to the permission
 * layout.
 */
package app.elvetix

import android.Manifest
import permissions.RationalePanelConfig
import app.di2.ScreenInfo
import app.support.AppUtils
import app.support.AppUtils2
import app.localization.StringResolver
import mirazo.ScreenViewTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

internal class CameraPreviewAction(private val fragment: ElvetixFragment) {
    suspend fun run() {
        var shouldStartPreview = if (fragment.cameraPermissionRequested) {
            val hasPermission = fragment.viewModel.dataSource.hasPermissions(
                Manifest.permission.CAMERA
            )
            // In both branches the result is false when the permission is missing.
            if (hasPermission) {
                true
            } else {
                false
            }
        } else {
            // The flag is set before the request, so a later run checks the grant instead of
            // asking again, even if this request is denied.
            fragment.cameraPermissionRequested = true
            // Without an activity (or a request flow) the permission counts as denied
            val result = fragment.activity?.let {
                fragment.viewModel.dataSource.requestPermissionsWithRationale(
                    it,
                    RationalePanelConfig(
                        fragment.viewModel.strings.localized("pelvalia.elvetix.scanner.popup.title"),
                        fragment.viewModel.strings.localized("pelvalia.elvetix.scanner.popup.description"),
                        fragment.viewModel.strings.localized("permissions.rationale_dialog.positive_button")
                    ),
                    null,
                    Manifest.permission.CAMERA
                )
            } ?: flowOf(false)
            // Only the first emitted value is read, and false or null counts as denied.
            if (result.first() == true) {
                true
            } else {
                false
            }
        }
        if (shouldStartPreview) {
            if (!fragment.codeScanner.isPreviewActive) {
                fragment.codeScanner.startPreview()
            }
            AppUtils.logMetrics(
                AppUtils2.getApp(),
                ScreenViewTracker(
                    ScreenInfo(
                        fragment.layoutData.analytics.screenName,
                        "pelvalia_fan_scan"
                    ),
                    emptyMap()
                )
            )
            // The flipper moves only when another page is showing, so a repeated run leaves the
            // current page in place.
            if (fragment.binding.viewFlipper.currentView != fragment.binding.scannerLayout.root) {
                fragment.binding.viewFlipper.showPrevious()
            }
        } else {
            // This logs the scanner screen name with " Permissions" appended, under a separate
            // tracking id.
            AppUtils.logMetrics(
                AppUtils2.getApp(),
                ScreenViewTracker(
                    ScreenInfo(
                        "${fragment.layoutData.analytics.screenName} Permissions",
                        "pelvalia_fan_scan_permission"
                    ),
                    emptyMap()
                )
            )
            if (fragment.binding.viewFlipper.currentView != fragment.binding.permissionLayout.root) {
                fragment.binding.viewFlipper.showNext()
            }
        }
    }
}
