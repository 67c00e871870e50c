package com.allevan.event.scheduleItem.ui.timeline

import android.graphics.Color
import android.graphics.Rect
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.n_2
import androidx.recyclerview.widget.RecyclerView
import app.lorroren.ui.ColorExtensionsKt
import app.support.AppUtils2
import app.ui.binding2.FrameBinding
import app.ui.binding2.TimelineEventBinding
import app.ui.binding2.TimelineHourBinding
import com.allevan.lorroren.color.ColorScheme
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import timeline.ItemNameComparator
import timeline.ItemStartComparator
import timeline.ItemTieBreakComparator
import timeline.LabelViewHolder
import timeline.LayoutInflaterProvider
import timeline.ScreenHeightProvider
import timeline.ScreenWidthProvider
import timeline.SpacerViewHolder
import timeline.SpacingDp12Provider
import timeline.SpacingDp16Provider
import timeline.SpacingDp2Provider
import timeline.SpacingDp35Provider
import timeline.TimelineColorProvider
import timeline.TimelineHourLineHeightProvider
import timeline.TimelineLayoutChangeListener
import timeline.ItemViewHolder
import theming.Theming
import com.allevan.event.scheduleItem.ui.timeline.TimelineItem as TimelineTap

/**
 * The timeline of one date: a row of hour labels at the top, then per stage (in stage order) a
 * header and the stage's items, placed by time from left to right; items that overlap take more
 * lanes. The cells are laid out here, in content coordinates, and placed on screen by
 * [TimelineLayoutManager]: hour labels scroll only sideways, stage headers only up and down (and
 * stay pinned under the labels until the next stage pushes them up), items and hour lines both
 * ways.
 */
class TimelineAdapter(
    @JvmField val fragment: n_2,
    private val zoneId: ZoneId,
    private val onItemTap: (TimelineTap.Event) -> Any?,
    private val onToggleTap: (TimelineTap.Event) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The kinds of cells; a later kind is drawn above an earlier one. */
    enum class ItemType { HOUR_LINE, EVENT, HOUR_LABEL, STAGE }

    /**
     * A cell of the grid: its kind, its place in content coordinates, which scrolls move it, and
     * what it shows (an event, or a label for hours and stages).
     */
    class Cell(
        @JvmField val type: ItemType,
        @JvmField val bounds: Rect,
        @JvmField val stickyHorizontal: Boolean,
        @JvmField val stickyVertical: Boolean,
        @JvmField val event: Item? = null,
        @JvmField val label: String? = null,
    )

    /** A timed entry as the timeline sorts it: by [startTime], then by [tiebreak] (its stage order). */
    abstract class Entry(@JvmField val startTime: ZonedDateTime, @JvmField val tiebreak: Int?)

    /**
     * A schedule item on the timeline: its stage, whether it is in My Schedule, its start and
     * shown end (none when end times are hidden or unknown), and the end it is drawn to
     * (computedEndDate, at least 30 minutes after the start).
     */
    class Item(
        @JvmField val itemId: Long,
        @JvmField val name: String,
        @JvmField val stageId: Long?,
        @JvmField val stageName: String?,
        @JvmField val stageOrder: Int?,
        @JvmField val isFavorite: Boolean,
        @JvmField val startDate: ZonedDateTime,
        @JvmField val endDate: ZonedDateTime?,
        @JvmField val computedEndDate: ZonedDateTime,
    ) : Entry(startDate, stageOrder) {
        fun toEvent(): TimelineTap.Event = TimelineTap.Event(itemId, name, startDate, isFavorite)

        override fun equals(other: Any?): Boolean =
            other is Item && itemId == other.itemId && name == other.name && stageId == other.stageId &&
                stageName == other.stageName && stageOrder == other.stageOrder && isFavorite == other.isFavorite &&
                startDate == other.startDate && endDate == other.endDate && computedEndDate == other.computedEndDate

        override fun hashCode(): Int = listOf(itemId, name, stageId, isFavorite, startDate, endDate, computedEndDate).hashCode()

        override fun toString(): String = "Item(itemId=$itemId, name=$name, stageName=$stageName, startDate=$startDate)"
    }

    /** A stage row: its id, name and order (start), in which the rows follow each other. */
    class TimelineItem(@JvmField val id: Long?, @JvmField val name: String?, @JvmField val start: Int?)

    private val inflater by lazy(LayoutInflaterProvider(this))
    private val screenWidth by lazy(ScreenWidthProvider(this))
    private val screenHeight by lazy(ScreenHeightProvider(this))
    private val theme by lazy(TimelineColorProvider.INSTANCE)
    private val hourLineWidth by lazy(TimelineHourLineHeightProvider(this))
    private val gap by lazy(SpacingDp2Provider.INSTANCE)
    private val padding by lazy(SpacingDp12Provider.INSTANCE)
    private val margin by lazy(SpacingDp16Provider.INSTANCE)
    private val rowHeight by lazy(SpacingDp35Provider.INSTANCE)

    @JvmField var recyclerView: RecyclerView? = null

    /** The first and the last hour the grid shows, and the minutes between them. */
    @JvmField var startTime: ZonedDateTime = ZonedDateTime.now(zoneId).truncatedTo(ChronoUnit.HOURS)
    @JvmField var endTime: ZonedDateTime = startTime.plusHours(1)
    @JvmField var minutesSpan: Long = 60

    /** All cells by adapter position, and the stage headers among them. */
    @JvmField val items = SparseArray<Cell>()
    @JvmField val stages = SparseArray<Cell>()

    var contentWidth = 0
        private set
    var contentHeight = 0
        private set

    /** Stage headers stay this far from the top: under the hour labels. */
    val stageTopOffset: Int get() = px(rowHeight)
    val stageHeight: Int get() = px(rowHeight)

    private val hourWidth: Int get() = maxOf(px(screenWidth) / 3, 1)
    private val laneHeight: Int get() = px(rowHeight) * 2

    fun currentTime(): ZonedDateTime = ZonedDateTime.now(zoneId)

    /** The horizontal content offset of [time]. */
    fun offsetFor(time: ZonedDateTime): Int =
        (Duration.between(startTime, time).toMinutes() * hourWidth / 60).toInt()

    fun itemCount(): Int = items.size()

    /** Lays the grid out for [entries] and shows it; the first layout then scrolls to about now. */
    fun submit(entries: List<Item>) {
        items.clear()
        stages.clear()
        if (entries.isNotEmpty()) {
            layOut(entries)
        } else {
            contentWidth = 0
            contentHeight = 0
        }
        notifyDataSetChanged()
        recyclerView?.addOnLayoutChangeListener(TimelineLayoutChangeListener(this))
    }

    private fun layOut(entries: List<Item>) {
        startTime = entries.minOf { it.startDate }.withZoneSameInstant(zoneId).truncatedTo(ChronoUnit.HOURS)
        val lastEnd = entries.maxOf { it.computedEndDate }.withZoneSameInstant(zoneId)
        val lastHour = lastEnd.truncatedTo(ChronoUnit.HOURS)
        endTime = if (lastHour == lastEnd) lastHour else lastHour.plusHours(1)
        minutesSpan = Duration.between(startTime, endTime).toMinutes()
        contentWidth = offsetFor(endTime)

        val hours = (minutesSpan / 60).toInt()
        val labelHeight = px(rowHeight)
        val hourFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        // Hour labels along the top, moving only sideways.
        for (hour in 0 until hours) {
            val left = hour * hourWidth
            val time = startTime.plusHours(hour.toLong())
            add(Cell(ItemType.HOUR_LABEL, Rect(left, 0, left + hourWidth, labelHeight), true, false, label = time.format(hourFormat)))
        }

        // Stages in order, then id, then name; items without a stage come last.
        val comparator = ItemNameComparator<TimelineItem>(ItemTieBreakComparator<TimelineItem>(ItemStartComparator<TimelineItem>(cm.c_2())))
        val byStage = entries.groupBy { it.stageId }
        val stageRows = byStage.keys.map { id ->
            val first = byStage.getValue(id).first()
            TimelineItem(id, first.stageName, first.stageOrder)
        }.sortedWith { a, b -> if ((a.id == null) != (b.id == null)) (if (a.id == null) 1 else -1) else comparator.compare(a, b) }

        var top = labelHeight
        for (stage in stageRows) {
            val header = Cell(ItemType.STAGE, Rect(0, top, px(screenWidth), top + stageHeight), false, true, label = stage.name ?: "")
            stages.put(items.size(), header)
            add(header)
            top += stageHeight

            // Each item takes the first lane it does not overlap.
            val laneEnds = ArrayList<ZonedDateTime>()
            for (entry in byStage.getValue(stage.id)) {
                var lane = laneEnds.indexOfFirst { !it.isAfter(entry.startDate) }
                if (lane < 0) {
                    lane = laneEnds.size
                    laneEnds += entry.computedEndDate
                } else {
                    laneEnds[lane] = entry.computedEndDate
                }
                val laneTop = top + lane * laneHeight
                val bounds = Rect(
                    offsetFor(entry.startDate) + px(gap), laneTop + px(gap),
                    offsetFor(entry.computedEndDate) - px(gap), laneTop + laneHeight - px(gap),
                )
                add(Cell(ItemType.EVENT, bounds, true, true, event = entry))
            }
            top += maxOf(laneEnds.size, 1) * laneHeight
        }
        contentHeight = top + px(padding)

        // A line at every hour, over the whole height (at least the screen's).
        for (hour in 0..hours) {
            val left = hour * hourWidth
            add(Cell(ItemType.HOUR_LINE, Rect(left, labelHeight, left + maxOf(px(hourLineWidth), 1), maxOf(contentHeight, px(screenHeight))), true, true))
        }
    }

    private fun add(cell: Cell) {
        items.put(items.size(), cell)
    }

    private fun px(value: Any?): Int = (value as Number).toInt()

    override fun getItemCount(): Int = items.size()

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = inflater as LayoutInflater
        return when (ItemType.entries[viewType]) {
            ItemType.HOUR_LINE -> SpacerViewHolder(parent.context).also {
                it.itemView.setBackgroundColor(Color.LTGRAY)
            }
            ItemType.EVENT -> EventViewHolder(TimelineEventBinding.inflate(layoutInflater, parent))
            ItemType.HOUR_LABEL -> LabelViewHolder(TimelineHourBinding.inflate(layoutInflater, parent)).also { it.applyStyle() }
            ItemType.STAGE -> {
                val frame = FrameLayout(parent.context)
                val title = TextView(parent.context)
                title.gravity = Gravity.CENTER_VERTICAL
                title.setPadding(px(margin), 0, px(margin), 0)
                frame.addView(title, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                // The theme's timeline colours, falling back to the page background.
                val colors = (theme as Theming.Config).colors
                frame.setBackgroundColor(ColorExtensionsKt.resolveColor(AppUtils2.getApp(), colors.collectKeys("stage"), ColorScheme.defaults().colors.background))
                ItemViewHolder(FrameBinding(frame, title, 0))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = items[position]
        when (holder) {
            is EventViewHolder -> holder.bind(cell.event!!)
            is LabelViewHolder -> (holder.binding.hourLabel as TextView).text = cell.label
            is ItemViewHolder -> holder.binding.title.text = cell.label
        }
    }

    /** An item cell (layout timeline_event_view): its name, its stage, and the My Schedule toggle. */
    private inner class EventViewHolder(binding: TimelineEventBinding) : RecyclerView.ViewHolder(binding.root) {
        private val label = binding.label
        private val subtitle = binding.subtitle
        private val toggle = binding.icon

        fun bind(item: Item) {
            label.text = item.name
            subtitle.text = item.stageName
            toggle.setImageResource(if (item.isFavorite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
            toggle.isSelected = item.isFavorite
            toggle.setOnClickListener { onToggleTap(item.toEvent()) }
            itemView.setOnClickListener { onItemTap(item.toEvent()) }
        }
    }
}
