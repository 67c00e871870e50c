/*
 * Shows the detail screen for one activity, reading everything from the layoutData held by the
 * base fragment. When the view is created it sets the header and actions, then collects a flow of
 * items from the view model. Each emitted item redraws the subtitle, details, favorite controls
 * and header. On each resume it logs a screen-view metric with the item's id and, when available,
 * its name. Tapping a schedule item in the header resolves a route and navigates to it.
 */
package activitydetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.activities.tagfilter.ActivityDetailViewModel
import app.myactivities.analytics.ActivityDetailBaseFragment
import app.support.AppUtils
import app.support.AppUtils2
import app.theme.ColorSchemeProvider
import app.ui.ViewModelFactory
import app.di2.ScreenInfo
import colors.resolveColor
import analytics.event.EventParameter
import analytics.event.ItemEventParameters
import analytics.event.itemId
import analytics.event.itemName
import com.allevan.event.activity.ActivityDetailLayoutData
import schedule.ScheduleItemData as ScheduleItemViewData
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.navigation.layout.RedirectionHash
import serialization.JsonEncodable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import mirazo.ScreenViewTracker

internal class ActivityDetailFragment : ActivityDetailBaseFragment {
    /**
     * Created on first access through a factory taken from the app; getViewModel reads this
     * delegate, so every caller shares one instance.
     */
    private val viewModelLazy: Lazy<ActivityDetailViewModel> = viewModels {
        AppUtils2.getApp().resolve<ViewModelFactory>()
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    constructor() : super(null)

    /**
     * @param data The [ActivityDetailLayoutData], in order to display the content.
     */
    constructor(data: ActivityDetailLayoutData) : super(data)

    /**
     * Suspends while the name is fetched, so it must run in a coroutine. The id is always present;
     * the name is added only when fetchItemName returns non-null, so for id 42 with no name the
     * map holds one entry.
     */
    private suspend fun collectTrackingParams(): MutableMap<EventParameter, String> {
        val trackingParams = mutableMapOf<EventParameter, String>(
            ItemEventParameters.itemId(EventParameter.Companion) to layoutData.id.toString(),
        )
        val title = getViewModel().fetchItemName(layoutData.id)
        title?.let {
            trackingParams[ItemEventParameters.itemName(EventParameter.Companion)] = it
        }
        return trackingParams
    }

    /**
     * Uses the app-wide Json instance; a SerializationException is logged and then rethrown, so
     * callers still receive the failure.
     */
    override fun decodeActivityData(encodedData: String): ActivityDetailLayoutData {
        val decoder = AppUtils2.getApp().resolve<Json>()
        decoder.run {
            return try {
                decodeFromString(ActivityDetailLayoutData.serializer(), encodedData)
            } catch (ex: SerializationException) {
                AppUtils2.getApp().logger.e(
                    "String decoding of ${JsonEncodable.javaClass} went wrong: ${ex.message}")
                throw ex
            }
        }
    }

    override fun getTitle(): String = layoutData.activity.name

    override fun getViewModel(): ActivityDetailViewModel = viewModelLazy.value

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onResume() {
        super.onResume()
        // Launched because collectTrackingParams suspends; the metric is logged only after the
        // name lookup completes.
        lifecycleScope.launch {
            AppUtils.logMetrics(
                AppUtils2.getApp(),
                ScreenViewTracker(
                    ScreenInfo(getTitle(), "activity_detail"),
                    collectTrackingParams(),
                ),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeader(
            location = layoutData.location,
            time = layoutData.time,
            onTap = if (layoutData.scheduleItemScreenId != null) ::onScheduleItemTap else null,
        )

        setupActions()

        // Tied to the view lifecycle, so collection stops when the view is destroyed. flowOn moves
        // upstream work to Dispatchers.Default while collect still runs on this scope's
        // dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel()
                .loadItems(getTitle(), layoutData.id, layoutData.showScheduleItems)
                .flowOn(Dispatchers.Default)
                .collect { item ->
                    resetContent()
                    item.subtitle?.let { subtitle ->
                        showSubtitle(subtitle)
                    }
                    showDetails(item, requestFocus = false)

                    // Favorite controls appear only when favoritesEditing is set; the icon color
                    // comes from the scheme key, falling back to the default label color.
                    layoutData.favoritesEditing?.let { editing ->
                        val correctedEditing = editing

                        setFavoriteControls(
                            editing = correctedEditing,
                            color = resolveColor(
                                scope = AppUtils2.getApp(),
                                keys = ColorSchemeProvider.myActivity.colorScheme.keys("myActivityIcon"),
                                defaultColor = ColorScheme.defaults().colors.label,
                            ),
                            favoriteItem = getViewModel().favorites.findFavoriteItem(layoutData.id),
                            onAddItem = AddItemAction(this@ActivityDetailFragment, item),
                            onRemoveItem = RemoveItemAction(this@ActivityDetailFragment, item),
                        )
                    }

                    updateHeader(
                        item = item,
                        location = layoutData.location,
                        time = layoutData.time,
                        isHappening = false,
                        isPast = false,
                    )
                }
        }
    }

    /**
     * Reads the screen id again and navigates only when resolveRoute returns a non-null route for
     * this item's scheduleItemId.
     */
    private fun onScheduleItemTap(item: ScheduleItemViewData) {
        val screenId = layoutData.scheduleItemScreenId
        if (screenId != null) {
            routeResolver.resolveRoute(
                screenId = screenId,
                parameters = mapOf("scheduleItemId" to item.itemId.toString()),
            )?.let {
                navigationRouter.navigate(it, this)
            }
        }
    }
}
