/*
 * A RecyclerView for date buttons that sets up its padding, right-to-left order and change
 * animation on creation and changes how smooth scrolling picks its target. The public
 * itemDecoration field lets the owner keep the spacing decoration it added, so it can remove it
 * before adding the next one.
 */
package com.allevan.event.scheduleItem.ui.datepicker.dynamic

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.leap.punkrockbowling.R
import app.ui.SpacingItemDecoration

class ScrollableDatePicker(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {
    /**
     * The cast needs a LinearLayoutManager to be attached already when this property initialises,
     * which the RecyclerView constructor can create from XML attributes.
     */
    private val layoutManager: LinearLayoutManager = getLayoutManager() as LinearLayoutManager
    var itemDecoration: SpacingItemDecoration? = null

    init {
        // In right-to-left layouts the order is reversed, so the first item sits at the right
        // edge.
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            layoutManager.reverseLayout = true
        }
        // With no item animator, the notifyItemChanged calls for selection changes redraw at once.
        itemAnimator = null
        resources.getDimension(R.dimen.horizontal_margin).toInt().let { margin ->
            setPadding(margin, 0, margin, 0)
        }
        // Items draw into the horizontal padding while scrolling, instead of being clipped at the
        // margin.
        clipToPadding = false
    }

    /** smoothScrollToPosition, under the name the picker calls. */
    fun c0(position: Int) = smoothScrollToPosition(position)

    // Scrolls one item past a position at or beyond an edge of the visible range, so its neighbour shows too
    override fun smoothScrollToPosition(position: Int) {
        // Example: if items 3 through 7 are visible, position 3 takes the start branch and asks
        // for 2, position 7 asks for 8, and positions 4 to 6 do not scroll at all.
        val fromStart = position <= layoutManager.findFirstVisibleItemPosition()
        val fromEnd = layoutManager.findLastVisibleItemPosition() <= position
        if (fromStart || fromEnd) {
            super.smoothScrollToPosition(
                k5.a_2.v(
                    if (fromStart) position - 1 else position + 1,
                    0,
                    if (fromStart) position else adapter?.let { it.itemCount - 1 } ?: position
                )
            )
        }
    }
}
