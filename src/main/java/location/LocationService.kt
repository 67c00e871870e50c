package location

/**
 * The app's location service (bound by com.allevan.core.location.LocationModule, built as
 * LocationServiceImpl). The Application calls refresh once at start, in the background, so the
 * state of the location permissions and what depends on them is read again.
 */
interface LocationService {
    suspend fun refresh()
}
