/*
 * Holds typed references to the views of the schedule_list_fragment layout, which are looked up
 * once so the fragment does not search the tree again. The only way to get an instance is inflate,
 * because the constructor is private. inflate creates the layout without attaching it and resolves
 * every view by its id. The references stay valid for as long as the inflated root lives.
 */
package schedule2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerView
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBarButton
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBarView
import com.leap.punkrockbowling.R

/**
 * The views of the schedule screen (layout schedule_list_fragment): title and top bar buttons,
 * filtering bar with the My Schedule and list/timeline toggles, date picker, and the list, the
 * timeline and the empty state, one above the other.
 */
class ScheduleListFragmentBinding private constructor(
    @JvmField val root: View,
    @JvmField val title: TextView,
    @JvmField val topBarButtons: LinearLayout,
    @JvmField val filterBar: FilteringBarView,
    @JvmField val myScheduleButton: FilteringBarButton,
    @JvmField val viewToggle: ToggleButton,
    @JvmField val scheduleListDatePicker: DatePickerView,
    @JvmField val scheduleListRecycler: RecyclerView,
    @JvmField val scheduleTimelineRecycler: RecyclerView,
    @JvmField val scheduleEmpty: ScheduleEmptyView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ScheduleListFragmentBinding {
            // The root is not attached here; the fragment manager adds it later, and the parent
            // only supplies layout params for the root.
            val root = inflater.inflate(R.layout.schedule_list_fragment, parent, false)
            // requireViewById throws IllegalArgumentException when an id is missing, and a view of
            // the wrong type fails its cast here. Either way, a layout that does not match fails
            // at inflation rather than at first use.
            return ScheduleListFragmentBinding(
                root,
                root.requireViewById(R.id.scheduleTitle),
                root.requireViewById(R.id.scheduleTopBarButtons),
                root.requireViewById(R.id.filterBar),
                root.requireViewById(R.id.scheduleMyScheduleButton),
                root.requireViewById(R.id.scheduleViewToggle),
                root.requireViewById(R.id.scheduleListDatePicker),
                root.requireViewById(R.id.scheduleListRecycler),
                root.requireViewById(R.id.scheduleTimelineRecycler),
                root.requireViewById(R.id.scheduleEmpty),
            )
        }
    }
}
