/*
 * Binds the schedule empty view with the tag, plain message, HTML message and view lifecycle scope
 * of each non-null empty state, and shows it.
 */
package schedule2

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import flows.FlowCollectors

/** Collector for empty state changes. Scoped to this fragment. */
class EmptyStateCollector(private val fragment: ScheduleListFragment) {

    suspend fun collect() {
        FlowCollectors.collect(fragment.viewModel.emptyState) { emptyState ->
            if (emptyState != null) {
                fragment.binding.scheduleEmpty.apply {
                    isVisible = true
                    bind(
                        scheduleEmptyTag = emptyState.tag(),
                        scheduleEmptyMessage = emptyState.message(),
                        scheduleEmptyMessageHtml = emptyState.messageHtml(),
                        lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
                    )
                }
            } else {
                // A null state makes the view invisible rather than gone, so it keeps its layout
                // space while hidden.
                fragment.binding.scheduleEmpty.isInvisible = true
            }
        }
    }
}
