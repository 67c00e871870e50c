package location

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.content.coroutines.NamedValues
import app.localstorage.LocalStorage
import app.location.config.LocationConfigurationSerializer
import app.location.regions.LocationStateFactoryKey
import app.widgets2.LazyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nl.AppReviewSettings
import permissions.PermissionManager
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

/**
 * The app's LocationService (bound by com.allevan.core.location.LocationModule). refresh reads
 * the location permissions again and hands the configured regions to the regions state, or no
 * regions while location is not permitted. A new location configuration refreshes too, and so
 * does a request for the location permissions that is granted.
 */
class LocationServiceImpl(
    private val context: Context,
    val permissionManager: PermissionManager,
    private val locationState: LocationStateFactoryKey,
    private val configurationHolder: LocationConfigurationSerializer,
    private val namedValues: NamedValues,
    private val appReviewSettings: AppReviewSettings,
    private val localStorage: LazyProvider<LocalStorage>,
    private val scope: CoroutineScope,
) : LocationService {

    init {
        // The first value is the one refresh reads at app start; later ones are new content.
        scope.launch {
            configurationHolder.state.drop(1).collect { refresh() }
        }
    }

    val hasLocationPermission: Boolean
        get() = permissionManager.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION) ||
            permissionManager.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The location permissions: fine and coarse, and background [withBackground]. */
    fun buildPermissionList(withBackground: Boolean): List<String> = listOfNotNull(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION.takeIf { withBackground },
    )

    /**
     * Asks [activity] for the location permissions (RequestPermissionsContinuation: the rationale
     * and settings panels as the permission manager shows them), background location too when
     * [includeBackground]; emits whether they are granted. Once granted, the regions are watched.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        rationale: RationalePanelConfig?,
        settings: SettingsPanelConfig?,
        includeBackground: Boolean,
    ): Flow<Boolean> =
        flow { RequestPermissionsContinuation(this@LocationServiceImpl, activity, rationale, settings, includeBackground).invokeSuspend(this) }
            .onEach { granted -> if (granted) refresh() }

    override suspend fun refresh() {
        val configuration = configurationHolder.state.value
        val regions = if (configuration != null && hasLocationPermission) {
            configuration.regions.map { it.toRegion() }
        } else {
            emptyList()
        }
        locationState.setRegions(regions)
    }
}
