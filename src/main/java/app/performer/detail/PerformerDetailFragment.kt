/*
 * Shows a performer's detail screen from PerformerDetailLayoutData, which the base class holds as
 * layoutData and which is either passed to the constructor or decoded from JSON by decodeData.
 * Once the view exists, the fragment sets up the header and actions. It then collects the flow
 * returned by loadFavorites and, for each emission, clears the details and binds the title, item,
 * favorites control and details again. On each resume it logs a screen-view metric, whose map
 * holds the performer id and the name fetched by the view model.
 */
package app.performer.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.support.AppUtils2
import app.ui.ViewModelFactory
import com.allevan.event.performers.PerformerDetailLayoutData
import schedule.ScheduleItemData as ScheduleItemViewData
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.di2.ScreenInfo
import serialization.JsonEncodable
import app.performers.PerformerDetailViewModel
import mirazo.ScreenViewTracker
import app.myactivities.analytics.PerformerBaseFragment
import analytics.event.EventParameter
import analytics.event.ItemEventParameters
import analytics.event.ITEM_ID
import analytics.event.ITEM_NAME
import theme.Theme
import support.logMetrics
import detail.DetailItem
import kotlinx.coroutines.Dispatchers

class PerformerDetailFragment : PerformerBaseFragment {

    constructor() : super(null)

    constructor(layoutData: PerformerDetailLayoutData) : super(layoutData)

    private val viewModel: PerformerDetailViewModel by viewModels { AppUtils2.app.resolve<ViewModelFactory>() }

    override fun decodeData(
        encodedData: String
    ): PerformerDetailLayoutData {
        // The companion is used only to name a class in the error message below.
        val companion = JsonEncodable.Companion
        val json = AppUtils2.app.resolve<Json>()
        return try {
            json.decodeFromString(PerformerDetailLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            // The failure is logged and then rethrown, so the caller still receives the
            // SerializationException.
            AppUtils2.app.logger.error("String decoding of ${companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    override fun getPerformerViewModel(): PerformerDetailViewModel {
        return viewModel
    }

    override fun getRedirectionHash(): RedirectionHash {
        return layoutData.redirectionHash
    }

    override fun getName(): String {
        return layoutData.header.title
    }

    override fun getStatusBar(): DefaultColors.StatusBar {
        return layoutData.statusBar ?: Theme.scheme.defaults
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader(
            texts = layoutData.texts,
            image = layoutData.image,
            onTap = layoutData.scheduleItemRoute?.let { ::onScheduleItemTap }
        )
        setupActions()
        // flowOn moves the upstream work of loadFavorites onto the IO dispatcher, while the
        // collect block stays in the view lifecycle scope. collectLatest cancels an unfinished
        // block when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadFavorites(
                screenTitle = getName(),
                performerId = layoutData.performerId,
                sourceId = layoutData.sourceId,
            ).flowOn(Dispatchers.IO).collectLatest { data ->
                clearDetails()
                data.title?.let {
                    showTitle(it)
                }
                bindItem(data, true)
                // The favorites control is added only when the layout data has favoritesEditing.
                // Its add and remove callbacks capture the data from this emission.
                layoutData.favoritesEditing?.let { editing ->
                    addFavoritesControl(
                        favoritesEditing = editing,
                        inactiveColor = Theme.scheme.colors.resolveColor("myActivityIcon"),
                        addShape = viewModel.favorites.isFavorite(layoutData.performerId),
                        add = { onFavoriteAdd(data) },
                        remove = { onFavoriteRemove(data) }
                    )
                }
                bindDetails(
                    data = data,
                    texts = layoutData.texts,
                    image = layoutData.image,
                    showProgressView = true,
                    showTicketing = true
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // buildTrackingMap suspends on fetchName, so the metric is logged from a coroutine in the
        // fragment's lifecycle scope.
        lifecycleScope.launch {
            AppUtils2.app.logMetrics(
                ScreenViewTracker(
                    ScreenInfo(
                        getName(),
                        PERFORMER_DETAIL_SCREEN_ID
                    ),
                    buildTrackingMap()
                )
            )
        }
    }

    private fun onScheduleItemTap(
        data: ScheduleItemViewData
    ) {
        // The route is checked again when the tap happens. The item id fills the scheduleItemId
        // parameter, and navigation happens only if resolveRoute returns a non-null route.
        layoutData.scheduleItemRoute?.let { config ->
            routeResolver.resolveRoute(
                template = config,
                params = mapOf("scheduleItemId" to data.itemId.toString())
            )?.let { navigationRouter.navigate(it, this) }
        }
    }

    /**
     * The item id is always set, but the item name only when fetchName returns non-null. A
     * performer whose name lookup returns null therefore gives a one-entry map.
     */
    private suspend fun buildTrackingMap(): Map<EventParameter,String> {
        return mutableMapOf<EventParameter, String>().apply {
            this[ItemEventParameters.itemId(EventParameter.Companion)] = layoutData.performerId
            viewModel.fetchName(layoutData.performerId)?.let {
                this[ItemEventParameters.itemName(EventParameter.Companion)] = it
            }
        }
    }

    /**
     * Each tap creates a new action object for the item and invokes it at once.
     */
    private fun onFavoriteAdd(item: DetailItem<String>) = AddItemAction(this, item).invoke()

    private fun onFavoriteRemove(item: DetailItem<String>) = RemoveItemAction(this, item).invoke()

    companion object {
        const val DEFAULT_INDEX = 0
        // This id is paired with getName() in the ScreenInfo that is logged on resume.
        private const val PERFORMER_DETAIL_SCREEN_ID = "performer_detail"
    }
}
