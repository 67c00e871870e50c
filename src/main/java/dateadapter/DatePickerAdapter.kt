/*
 * Drives the row of date buttons. submit hands a list to an AsyncListDiffer, which diffs it off
 * the main thread, commits it, then runs clickHandler. Binding checks the button whose position
 * equals selectedIndex, and a tap calls onSelect.
 */
package dateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton
import java.time.ZonedDateTime
import schedule.datepicker.DatePickerViewData

/**
 * The buttons of the scrolling date picker, one per date; the one at [selectedIndex] is checked.
 * A tap reports the button's date and position to [onSelect]. [clickHandler] runs each time a
 * submitted list of dates is shown.
 */
class DatePickerAdapter : RecyclerView.Adapter<DatePickerAdapter.ViewHolder>() {

    val differ = AsyncListDiffer(this, DIFF)
    /**
     * -1 checks no button. A new value shows only when the affected rows are bound again, because
     * only binding reads it.
     */
    var selectedIndex = -1
    var onSelect: (ZonedDateTime, Int) -> Unit = { _, _ -> }
    var clickHandler: Runnable? = null

    fun submit(list: List<DatePickerViewData>) {
        differ.submitList(list, clickHandler)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = differ.currentList[position]
        holder.bind(data, position == selectedIndex) {
            // The position is read when the button is tapped, not when it is bound, so it stays
            // current after the list shifts.
            onSelect(data.fullDate, holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(DatePickerButton(parent.context)) {
        fun bind(data: DatePickerViewData, checked: Boolean, onClick: () -> Unit) {
            val button = itemView as DatePickerButton
            button.setDate(data)
            button.isChecked = checked
            button.setOnClickListener { onClick() }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DatePickerViewData>() {
            // Rows are matched by date, so a changed label on the same date is rebound in place.
            override fun areItemsTheSame(oldItem: DatePickerViewData, newItem: DatePickerViewData): Boolean =
                oldItem.fullDate == newItem.fullDate

            override fun areContentsTheSame(oldItem: DatePickerViewData, newItem: DatePickerViewData): Boolean =
                oldItem == newItem
        }
    }
}
