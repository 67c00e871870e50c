package dateadapter

import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker
import com.leap.punkrockbowling.R

/**
 * Scrolls the picker's row so that the button at [position] (and its neighbour) shows.
 */
class ScrollRunnable(
    private val picker: DynamicDatePicker,
    private val position: Int,
) : Runnable {
    override fun run() {
        picker.findViewById<RecyclerView>(R.id.scrolling_datepicker_rv)?.smoothScrollToPosition(position)
    }
}
