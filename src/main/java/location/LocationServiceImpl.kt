package location

import android.Manifest
import android.content.Context
import app.content.coroutines.NamedValues
import app.localstorage.LocalStorage
import app.location.config.LocationConfigurationSerializer
import app.location.regions.LocationStateFactoryKey
import app.widgets2.LazyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import nl.AppReviewSettings
import permissions.PermissionManager

/**
 * The app's LocationService (bound by com.allevan.core.location.LocationModule). refresh reads
 * the location permissions again and hands the configured regions to the regions state, or no
 * regions while location is not permitted. A new location configuration refreshes too.
 */
class LocationServiceImpl(
    private val context: Context,
    private val permissionsManager: PermissionManager,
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
        get() = permissionsManager.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION) ||
            permissionsManager.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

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
