/*
 * Submits each non-null header state's items to the fragment's list adapter and shows the
 * recycler. A null state makes the recycler invisible. After a submit, the list scrolls to the top
 * unless the new list is a reordering of the current one.
 */
package schedule2

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import flows.FlowCollectors

/** Collector for item list changes. Scoped to this fragment. */
class ScheduleListCollector(private val fragment: ScheduleListFragment) {

    suspend fun collect() {
        FlowCollectors.collect(fragment.viewModel.headerState) { scheduleHeader ->
            if (scheduleHeader != null) {
                fragment.binding.scheduleListRecycler.isVisible = true
                val currentList = fragment.listAdapter.currentList
                val newList = scheduleHeader.items

                var scrollToTop = true
                if (currentList.isNotEmpty() && newList.isNotEmpty() && currentList.size == newList.size) {
                    val mutableList = currentList.toMutableList()
                    // Each new item consumes one match from the copy, so duplicates count. For
                    // example, current [A,A,B] against new [A,B,B] fails at the second B, and the
                    // list scrolls to the top.
                    val containsOnlySameItems: Boolean = newList.all { newItem -> mutableList.removeIf { item -> item.isSame(newItem) } }
                    if (containsOnlySameItems) scrollToTop = false
                }

                fragment.listAdapter.submitList(newList)
                if (scrollToTop) fragment.binding.scheduleListRecycler.post(fragment::scrollToTop)
            }
            if (scheduleHeader == null) {
                fragment.binding.scheduleListRecycler.isInvisible = true
            }
        }
    }
}
