package app.geomap.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.di.get
import app.localization.StringResolver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import location.LocationServiceImpl
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

/**
 * The locate button's tap (LocateClickHandler): asks for the location permissions, with the
 * rationale panel and, once they are refused for good, the settings panel that opens the app's
 * settings; once granted, the camera moves to the device's location.
 */
class LocationRequestCoroutine(private val fragment: GeoMapFragment) : suspend (CoroutineScope) -> Unit {

    // The form LocateClickHandler builds it in; the continuation is always null there.
    constructor(fragment: GeoMapFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.activity ?: return
        val locationService = fragment.viewModel.filters as? LocationServiceImpl ?: return
        val strings = get<StringResolver>()
        val rationale = RationalePanelConfig(
            strings.resolveOrKey("maps.location_permission.title"),
            strings.resolveOrKey("maps.location_permission.message"),
            strings.resolveOrKey("permissions.rationale_dialog.positive_button"),
        )
        val settings = SettingsPanelConfig(
            strings.resolveOrKey("maps.location_permission.title"),
            strings.resolveOrKey("maps.location_permission.settings_message"),
            strings.resolveOrKey("permissions.settings_dialog.positive_button"),
            strings.resolveOrKey("permissions.settings_dialog.negative_button"),
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
        )
        if (locationService.requestPermissions(activity, rationale, settings, includeBackground = false).first()) {
            GeoMapFragment.adaptCameraToLocation(fragment)
        }
    }
}
