package scheduleitemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.get
import app.performers2.PerformerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import schedule.ScheduleItemData

/**
 * The schedule item part of a detail screen: when and where the item takes place, and who
 * performs. Filled by [bind].
 */
class ScheduleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    val timeText = TextView(context)

    @JvmField
    val venueText = TextView(context)

    @JvmField
    val performersText = TextView(context)

    internal var performersJob: Job? = null

    init {
        orientation = VERTICAL
        addView(timeText)
        addView(venueText)
        addView(performersText)
    }
}

private fun TextView.showText(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Shows [scheduleItemData]'s time slot, its stage (with [showVenue]) and the names of its
 * performers (with [showSpeakers]; they are looked up in [parentScope] while [owner]'s view lives).
 */
fun ScheduleItemView.bind(
    scheduleItemData: ScheduleItemData,
    owner: Fragment,
    parentScope: CoroutineScope,
    showSpeakers: Boolean,
    showVenue: Boolean,
) {
    timeText.showText(scheduleItemData.timeText())
    venueText.showText(if (showVenue) scheduleItemData.stage?.name else null)
    performersJob?.cancel()
    performersText.showText(null)
    val performerIds = scheduleItemData.scheduleItem.performerIds
    if (!showSpeakers || performerIds.isEmpty()) {
        return
    }
    performersJob = parentScope.launch {
        val repository = get<PerformerRepository>()
        val names = combine(performerIds.map { repository.observePerformer(it) }) { performers ->
            performers.mapNotNull { it?.name }
        }.first()
        if (owner.view != null) {
            performersText.showText(names.joinToString(", "))
        }
    }
}
