/*
 * Specialises the event list screen for activities. It supplies the layout data's serializer, the
 * subtitle, whether the favourites toggle shows, a favourites-aware adapter, and the rows its view
 * model builds from the widget cells. Tapping a card copies the card and the list settings into
 * ActivityDetailData, encodes that as JSON into a FeatureInfo, and pushes it as a route.
 */
package activitieslist

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import app.activities.tagfilter.ActivitiesListViewModel
import app.di.get
import app.favorites.FavoriteAdapter
import app.favorites.FavoriteListItem
import app.ui.ViewModelFactory
import com.allevan.event.activity.ActivitiesListLayoutData
import com.allevan.event.activity.ActivityDetailData
import com.allevan.event.activity.ActivityDetailFeature
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The activities list ("Event.ActivitiesList"): the event's activities as cards (by order, then
 * name), the user's My Activities marked, the list's widget collections between them. A card opens
 * the activity's detail ("Event.ActivityDetail").
 */
class ActivitiesListFragment : EventListFragment<ActivitiesListLayoutData, FavoriteListItem> {

    /** Android recreates fragments through this constructor; the data then comes from the arguments. */
    constructor() : super(null)

    constructor(data: ActivitiesListLayoutData) : super(data)

    /**
     * The factory gets the filter mode and filtering info from viewModelParameters, which reads
     * layoutData, so the view model must not be touched before the arguments hold the layout data.
     */
    private val viewModel: ActivitiesListViewModel by viewModels { ViewModelFactory(*viewModelParameters()) }

    override val listViewModel: ListViewModel<*>
        get() = viewModel

    override fun layoutDataSerializer(): KSerializer<ActivitiesListLayoutData> = ActivitiesListLayoutData.serializer()

    override val screenClass: String get() = "activities_list"
    override val subtitle: String? get() = layoutData.subtitle
    /**
     * showPicker decides whenever favoriteConfig is present. Without it the toggle shows only if
     * favoritesEditing is set: no favoriteConfig and a non-null favoritesEditing gives true.
     */
    override val showsFavoritesToggle: Boolean get() = layoutData.favoriteConfig?.showPicker ?: (layoutData.favoritesEditing != null)

    override fun createAdapter(): ListAdapter<FavoriteListItem, *> =
        FavoriteAdapter(viewModel.favoriteIdsStore, screenName, { card -> openActivity(card) }, this)

    @Suppress("UNCHECKED_CAST")
    override fun rows(): Flow<List<FavoriteListItem>> = viewModel.buildLayout(widgets.orEmpty()) as Flow<List<FavoriteListItem>>

    private fun openActivity(card: FavoriteListItem.CardItem) {
        val params = ActivityDetailData(
            id = card.itemId,
            image = card.photo,
            favoritesEditing = layoutData.favoritesEditing,
            title = card.name,
            favorite = card.isFavorite,
            scheduleItemRoute = layoutData.scheduleItemRoute,
        )
        val feature = FeatureInfo(ActivityDetailFeature.FEATURE_KEY, get<Json>().encodeToJsonElement(ActivityDetailData.serializer(), params))
        router.value.navigate(Route.Push(feature), this)
    }
}
