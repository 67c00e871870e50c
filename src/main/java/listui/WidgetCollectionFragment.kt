/*
 * Shows locations and widget collections as one list screen built on EventListFragment. Rows come
 * from LocationListViewModel, which builds the layout from the screen's widgets. WidgetAdapter
 * renders the rows and calls openLocation when a location card is tapped. openLocation encodes a
 * LocationDetailData with the shared Json and pushes the location detail feature through the
 * inherited router.
 */
package listui

import activitieslist.EventListFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import app.di.get
import app.ui.ViewModelFactory
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import com.allevan.maps.locationdetail.LocationDetailData
import com.allevan.maps.locationdetail.LocationDetailFeature
import com.allevan.maps.locationlist.LocationListLayoutData
import com.allevan.maps.locationlist.LocationListViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import store.StoredListStore
import widgetcollection2.WidgetAdapter
import widgetcollection2.WidgetItem

/**
 * The locations list ("Maps.LocationsList"): the map's locations as cards (by order, then name),
 * My Locations starred, the list's widget collections between them. A card opens the location's
 * detail ("Maps.LocationDetail").
 */
class WidgetCollectionFragment : EventListFragment<LocationListLayoutData, WidgetItem> {

    /** Android recreates fragments through this constructor; the data then comes from the arguments. */
    constructor() : super(null)

    constructor(data: LocationListLayoutData) : super(data)

    /**
     * Created lazily on first access and scoped to this fragment, using the parameters that the
     * base fragment supplies.
     */
    private val viewModel: LocationListViewModel by viewModels { ViewModelFactory(*viewModelParameters()) }

    override val listViewModel: ListViewModel<*>
        get() = viewModel

    override fun layoutDataSerializer(): KSerializer<LocationListLayoutData> = LocationListLayoutData.serializer()

    override val screenClass: String get() = "locations_list"
    override val subtitle: String? get() = layoutData.description
    /**
     * An explicit favoriteConfig.showPicker decides; without a favoriteConfig, the toggle shows
     * only when favoritesEditing is set.
     */
    override val showsFavoritesToggle: Boolean get() = layoutData.favoriteConfig?.showPicker ?: (layoutData.favoritesEditing != null)

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): ListAdapter<WidgetItem, *> =
        WidgetAdapter(viewModel.preferences as StoredListStore<Any>, screenName, { item -> openLocation(item) }, this)

    @Suppress("UNCHECKED_CAST")
    override fun rows(): Flow<List<WidgetItem>> =
        viewModel.buildLayout(widgets.orEmpty() as List<WidgetItem>) as Flow<List<WidgetItem>>

    private fun openLocation(item: WidgetItem.LocationItem) {
        // The detail screen receives this screen's name for analytics and the same
        // favoritesEditing setting.
        val params = LocationDetailData(
            item.itemId,
            LocationDetailData.Analytics(screenName),
            layoutData.favoritesEditing,
        )
        val feature = FeatureInfo(LocationDetailFeature.FEATURE_KEY, get<Json>().encodeToJsonElement(LocationDetailData.serializer(), params))
        // Pushes the detail onto navigation, with this fragment as navigate's second argument.
        router.value.navigate(Route.Push(feature), this)
    }
}
