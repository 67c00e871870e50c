/*
 * Joins the performers list to its view model and adapter. rows() asks the view model to build
 * cards and widget collections from the screen's widgets, and createAdapter renders them using the
 * view model's id store for the stars. A card tap builds PerformerDetailData from the card and the
 * layout data, then pushes the detail feature through the router.
 */
package widgetcollection

import activitieslist.EventListFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import app.di.get
import app.performers.PerformersListViewModel
import app.ui.ViewModelFactory
import com.allevan.event.performers.PerformerDetailData
import com.allevan.event.performers.PerformerDetailFeature
import com.allevan.event.performers.PerformersListLayoutData
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.lists.Search
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import store.StoredListStore

/**
 * The performers list ("Event.PerformersList"): the event's performers as cards (by order, then
 * name), the user's My Performers marked, the list's widget collections between them. A card
 * opens the performer's detail ("Event.PerformerDetail").
 */
class PerformersListLayoutScreen : EventListFragment<PerformersListLayoutData, CollectionItem> {

    /** Android recreates fragments through this constructor; the data then comes from the arguments. */
    constructor() : super(null)

    constructor(data: PerformersListLayoutData) : super(data)

    /**
     * Created lazily from viewModelParameters(). The same instance serves listViewModel, the
     * adapter's store and the rows.
     */
    private val viewModel: PerformersListViewModel by viewModels { ViewModelFactory(*viewModelParameters()) }

    override val listViewModel: ListViewModel<*>
        get() = viewModel

    override fun layoutDataSerializer(): KSerializer<PerformersListLayoutData> = PerformersListLayoutData.serializer()

    override val screenClass: String get() = "performers_list"
    override val subtitle: String? get() = null
    /**
     * A search is offered only when the layout data has one and its search link is enabled;
     * otherwise it is null.
     */
    override val search: Search? get() = layoutData.search?.takeIf { layoutData.isSearchLinkEnabled }
    /**
     * An explicit showPicker wins. Without a favorite config, the toggle shows whenever My
     * Favorites editing info is present.
     */
    override val showsFavoritesToggle: Boolean get() = layoutData.favoriteConfig?.showPicker ?: (layoutData.myFavoritesEditingInfo != null)

    /**
     * The id store is cast to fit the adapter's StoredListStore<Any> parameter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): ListAdapter<CollectionItem, *> =
        WidgetCollectionAdapter(viewModel.idStore as StoredListStore<Any>, screenName, { card -> openPerformer(card) }, this)

    /**
     * An absent widget list is passed as empty rather than null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun rows(): Flow<List<CollectionItem>> = viewModel.buildLayout(widgets.orEmpty()) as Flow<List<CollectionItem>>

    private fun openPerformer(card: CollectionItem.Card) {
        val params = PerformerDetailData(
            name = card.itemId,
            myFavoritesEditingInfo = layoutData.myFavoritesEditingInfo,
            analyticsListData = PerformerDetailData.Analytics(card.name),
            scheduleItemRoute = layoutData.scheduleItemRoute,
        )
        // The detail data travels as a JSON element encoded with its own serializer, under the
        // detail feature's key.
        val feature = FeatureInfo(PerformerDetailFeature.FEATURE_KEY, get<Json>().encodeToJsonElement(PerformerDetailData.serializer(), params))
        router.value.navigate(Route.Push(feature), this)
    }
}
