package schedule2

import kotlinx.coroutines.flow.collect

/**
 * Rebinds the filter bar each time the filter flow emits, suspending while collecting.
 */
suspend fun ScheduleListFragment.setupFilterBar() {
    viewModel.filterFlow.collect { _ ->
        binding.filterBar.bind(viewModel.filterLayout(this@setupFilterBar))
    }
}
