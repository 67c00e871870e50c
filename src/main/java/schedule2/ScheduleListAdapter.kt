/*
 * Shows the schedule list with a ListAdapter that diffs ScheduleListItem lists through
 * ScheduleItemDiffCallback. getItemViewType maps each item class to one of four view types.
 * onCreateViewHolder builds a holder for that type, and onBindViewHolder casts the holder back
 * according to the item's class, so all three methods must agree. Entries become ItemHolder cards
 * and Widgets become a WidgetCollectionCell. Next, ActionRow, Heading and Separator rows become a
 * TextHolder built in code. Times are converted to zoneId and formatted with the locale's short
 * time style.
 */
package schedule2

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WidgetCollectionCellBinding
import app.ui.binding2.ScheduleItemBinding
import app.ui.binding2.ScheduleItemContentBinding
import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCell
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import lists.ListCardHolder

/**
 * The rows of the schedule list: items (schedule_item_cardview: name, time, stage, photo, My
 * Schedule toggle),
 * headings, widgets, separators and action rows. A tap on an item hands its id to [onItemTap],
 * its toggle the whole entry to [onToggleTap], an action row its payload to [onActionTap].
 */
@Suppress("UNCHECKED_CAST")
class ScheduleListAdapter(
    private val fragment: Fragment,
    private val zoneId: ZoneId,
    private val screenName: String,
    @JvmField val onItemTap: Function1<Any?, Any?>,
    @JvmField val onToggleTap: Function1<Any?, Any?>,
    @JvmField val onActionTap: Function1<Any?, Any?>,
) : ListAdapter<ScheduleListItem, RecyclerView.ViewHolder>(ScheduleItemDiffCallback.INSTANCE as DiffUtil.ItemCallback<ScheduleListItem>) {

    /**
     * A locale-dependent short time, e.g. "20:00" or "8:00 PM".
     */
    private val timeFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

    /**
     * Next, Heading and Separator all fall to TEXT, so they are bold; only ActionRow gets ACTION,
     * which creates a plain TextHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ScheduleListItem.Entry -> ENTRY
        is ScheduleListItem.Widgets -> WIDGETS
        is ScheduleListItem.ActionRow -> ACTION
        else -> TEXT
    }

    /**
     * TEXT and ACTION share TextHolder and differ only in bold; e.g. viewType 3 creates a non-bold
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ENTRY -> ItemHolder(ScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent), fragment)
        WIDGETS -> WidgetCollectionCell(WidgetCollectionCellBinding.inflate(LayoutInflater.from(parent.context), parent))
        else -> TextHolder(parent, bold = viewType == TEXT)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having chosen the matching holder for the same
        // class, so a new ScheduleListItem kind needs a case in both methods. Widgets call
        // clearAll before bind because a recycled cell may still hold another row's widgets. Next
        // and ActionRow rows get a click through InfoClickHandler; headings and separators pass
        // null and are not clickable.
        when (val item = getItem(position)) {
            is ScheduleListItem.Entry -> (holder as ItemHolder).bind(item)
            is ScheduleListItem.Widgets -> (holder as WidgetCollectionCell).run { clearAll(); bind(item.widgets, fragment, screenName, null) }
            is ScheduleListItem.Next -> (holder as TextHolder).bind(item.label) {
                (InfoClickHandler(this, item) as (android.view.View) -> Unit).invoke(it)
            }
            is ScheduleListItem.ActionRow -> (holder as TextHolder).bind(item.payload.toString()) {
                (InfoClickHandler(this, item) as (android.view.View) -> Unit).invoke(it)
            }
            is ScheduleListItem.Heading -> (holder as TextHolder).bind(item.title, null)
            is ScheduleListItem.Separator -> (holder as TextHolder).bind(item.label, null)
        }
    }

    /** "20:00 – 21:00": the start, and the end unless hidden. */
    private fun timeOf(item: ScheduleListItem.Entry): String {
        // The times are converted into zoneId before formatting. For example, with zoneId UTC+2, a
        // start of 18:00Z and an end of 19:00Z give "20:00 – 21:00". A hidden or missing end gives
        // "20:00", and with neither time the result is "".
        val slot = item.timeSlot
        val start = slot.startTime?.withZoneSameInstant(zoneId)?.format(timeFormat)
        // Only Item entries carry hideEndTime; other Entry kinds always show an end when the slot
        // has one.
        val hideEnd = (item as? ScheduleListItem.Item)?.hideEndTime ?: false
        val end = if (hideEnd) null else slot.endTime?.withZoneSameInstant(zoneId)?.format(timeFormat)
        return listOfNotNull(start, end).joinToString(" – ")
    }

    /** An item's card: its name, time, stage (hidden without one), photo and My Schedule toggle. */
    private inner class ItemHolder(binding: ScheduleItemBinding, fragment: Fragment, content: ScheduleItemContentBinding = binding.item as ScheduleItemContentBinding) :
        ListCardHolder(binding.root, content.icon, binding.title as TextView, content.timeLabel, content.addRemove, fragment) {
        private val stage = content.stage

        fun bind(item: ScheduleListItem.Entry) {
            // Taps are built from the adapter's handler classes and cast to view click functions:
            // the card opens the item, and the toggle changes My Schedule.
            bindCard(
                name = item.name,
                subtitle = timeOf(item),
                photo = (item as? ScheduleListItem.Item)?.photo,
                isFavorite = item.isInMySchedule,
                onClick = ItemIdClickHandler(this@ScheduleListAdapter, item) as (android.view.View) -> Unit,
                onFavoriteClick = ItemClickHandler(this@ScheduleListAdapter, item) as (android.view.View) -> Unit,
            )
            // Only Item entries have a stage name. Text and visibility are both reset on every
            // bind, so a recycled card never keeps a previous row's stage.
            val stageName = (item as? ScheduleListItem.Item)?.stageName
            stage.label.text = stageName
            stage.root.isVisible = stageName != null
        }
    }

    /** A row of text: a heading (bold) or a tappable action. */
    private class TextHolder(parent: ViewGroup, bold: Boolean) : RecyclerView.ViewHolder(TextView(parent.context)) {
        private val text = itemView as TextView

        init {
            // 16 dp left and right, half that top and bottom; e.g. density 3.0 gives 48 px and 24
            // px.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding / 2, padding, padding / 2)
            // A TextView created in code has no layout params; these make the row span the list's
            // width.
            text.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            if (bold) {
                // Keeps the current typeface family and adds bold.
                text.setTypeface(text.typeface, Typeface.BOLD)
            }
        }

        fun bind(label: String?, onClick: ((android.view.View) -> Unit)?) {
            text.text = label
            // Passing null removes the listener a recycled holder kept from its previous row.
            // View.setOnClickListener makes the view clickable even when given null, so
            // isClickable must be set after it.
            text.setOnClickListener(onClick?.let { click -> android.view.View.OnClickListener { click(it) } })
            text.isClickable = onClick != null
        }
    }

    private companion object {
        /**
         * Only their distinctness matters: each number selects a holder kind in
         * onCreateViewHolder.
         */
        const val ENTRY = 0
        const val WIDGETS = 1
        const val TEXT = 2
        const val ACTION = 3
    }
}
