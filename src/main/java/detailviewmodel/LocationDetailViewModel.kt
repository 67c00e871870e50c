package detailviewmodel

import androidx.lifecycle.ViewModel
import app.localization.StringResolver
import app.locations.MapLocation
import app.maps.MapsRepository
import app.widgets2.WidgetFactory
import kotlinx.coroutines.flow.StateFlow
import store.StoredListStore

/**
 * The location detail screen's state: the location from the repository, its texts localized, and
 * whether it is one of My Locations ([favorites], the "myLocations" store).
 */
class LocationDetailViewModel(
    @JvmField val strings: StringResolver,
    @JvmField val repository: MapsRepository,
    @JvmField val widgetFactory: WidgetFactory,
    @JvmField val favorites: StoredListStore<String>,
) : ViewModel() {

    /** The location with this id, or null when the maps content has none. */
    fun location(id: String): MapLocation? = repository.findById(id)

    /** The localized text of a key; null stays null. */
    fun localize(key: String?): String? = key?.let { strings.resolveOrKey(it) }

    /** The ids of My Locations, as they change. */
    val favoriteIds: StateFlow<Set<String>>
        get() = favorites.items()

    fun toggleFavorite(location: MapLocation) {
        if (favorites.favoriteIds.contains(location.id)) {
            favorites.removeFavorite(location)
        } else {
            favorites.addFavorite(location)
        }
    }
}
