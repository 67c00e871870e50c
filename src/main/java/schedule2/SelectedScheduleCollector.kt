package schedule2

import flows.FlowCollectors

/** Collector for selected schedule changes. Scoped to this fragment. */
class SelectedScheduleCollector(private val fragment: ScheduleListFragment) {

    suspend fun collect() {
        // Every loadingState emission scrolls to top, whatever its value.
        FlowCollectors.collect(fragment.viewModel.loadingState) {
            fragment.binding.scheduleListRecycler.post(fragment::scrollToTop)
        }
    }
}
