/*
 * Shows the detail screen for one schedule item and logs a screen view for it. Once the view
 * exists, it collects the view model's detail flow and redraws the screen on each emission: it
 * clears the old detail, shows the new one, binds the first section to the schedule item view and
 * sets any subtitle. Each resume sends a screen-view event keyed by the item's id. The view model
 * also acts as the base class's storage.
 */
package com.allevan.event.scheduleItem.ui.scheduledetail

import analytics.event.EventParameter
import analytics.itemId
import analytics.itemName
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.allevan.lorroren.navigation.layout.RedirectionHash
import detail.BaseDetailFragment
import app.widgets2.environment
import app.di.get
import kotlinx.coroutines.launch
import schedule4.ScheduleItemDetailViewModel
import scheduleitemview.bind
import app.di2.ScreenInfo
import mirazo.ScreenViewTracker
import serialization.JsonEncodable
import storage.ScheduleDetailStorage
import tracking.track
import app.ui.ViewModelFactory

class ScheduleItemDetailFragment : BaseDetailFragment<ScheduleItemDetailLayoutData> {

    /*
     * Inner class
     */

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /*
     * Members
     */

    private val viewModel: ScheduleItemDetailViewModel by viewModels { get<ViewModelFactory>() }

    /**
     * Android recreates fragments through a no-argument constructor, so this one passes null
     * layout data to the base class.
     */
    constructor() : super(null)

    constructor(layoutData: ScheduleItemDetailLayoutData) : super(layoutData)

    /*
     * Overridden
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Collecting in the view lifecycle's scope ends the collection when the view is destroyed,
        // so later emissions never touch a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Load the detail via the data source
            viewModel.getScheduleDetailItem(
                    itemName = screenName,
                    itemId = layoutData.id,
                    isSelected = layoutData.isLive
            ).collect { preference ->
                clearDetail()
                // Clearing first means each emission replaces the previous content instead of
                // stacking on top of it.
                showDetail(preference, false)

                // Bind the schedule item part of the view
                binding.detailScheduleItemView.bind(
                        scheduleItemData = preference.sections[0],
                        owner = this@ScheduleItemDetailFragment,
                        parentScope = lifecycleScope,
                        showSpeakers = layoutData.showSpeakers,
                        showVenue = layoutData.showVenue
                )

                preference.subtitle?.let { setSubtitle(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Launched because building the parameters suspends, and it runs again on every resume.
        lifecycleScope.launch {
            environment.track(
                    ScreenViewTracker(
                            ScreenInfo(screenName, "schedule_detail"),
                            createEventParams()
                    )
            )
        }
    }

    /**
     * The item id is always present; the item name is added only when the lookup returns non-null,
     * so the map holds one or two entries.
     */
    private suspend fun createEventParams() = mutableMapOf(itemId to layoutData.id.toString()).apply {
        viewModel.getScheduleItemDefaultName(layoutData.id)?.let {
            put(itemName, it)
        }
    }

    override fun getStorage(): ScheduleDetailStorage = viewModel

    override val screenName: String
        get() = layoutData.screen.name

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun parseLayoutData(encodedData: String): ScheduleItemDetailLayoutData = JsonEncodable.decode(encodedData)
}
