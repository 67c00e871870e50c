/*
 * Positions a RecyclerView's children at fixed bounds read from a TimelineAdapter, treating the
 * adapter's content size and item rectangles as one large canvas that scrolls in both directions.
 * onLayoutChildren stores the recycler and content size, then layoutVisibleItems scraps every
 * child and re-adds only those whose shifted bounds meet the viewport. Both scroll methods clamp
 * the request, update the shared scrollOffset, shift some children and call layoutVisibleItems
 * again. Stage headers get special vertical handling, so a header stays pinned near the top until
 * the following stage pushes it up. The scroll offset is saved in SavedState, but it is only
 * reapplied once a layout pass has stored a recycler.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.graphics.Point
import android.graphics.Rect
import android.os.Parcelable
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State
import android.os.Parcel
import schedule2.ScrollToSelectedRunnable
import app.support.AppUtils2
import app.support.Logger2

class TimelineLayoutManager(
    val config: TimelineAdapter,
    layoutListener: ScrollToSelectedRunnable
) : RecyclerView.LayoutManager() {

    /**
     * Copied from the adapter on every layout pass; the horizontal and vertical scroll limits both
     * come from these values plus padding.
     */
    private var contentWidth = 0
    private var contentHeight = 0
    /**
     * False until the first layout with items; while it is false, both scroll methods return 0
     * without moving.
     */
    private var layoutInitialized = false
    /**
     * Kept from the last layout pass so restoreScrollOffset can scroll outside a RecyclerView
     * callback; null before the first layout and after an adapter change.
     */
    private var recycler: Recycler? = null
    @JvmField var pendingState: SavedState? = null
    private val layoutListener: () -> Any? = layoutListener
    /**
     * Content coordinates of the viewport's top-left corner, kept between 0 and
     * content-plus-padding minus view size by layoutVisibleItems.
     */
    private val scrollOffset = Point(0, 0)
    /**
     * Recomputed in onLayoutChildren: a direction scrolls only when the content exceeds the view,
     * e.g. contentHeight 1200 in an 800 px tall view.
     */
    private var canScrollVertically = true
    private var canScrollHorizontally = true

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Clearing the recycler and the initialized flag blocks scrolling and restoring until the next
     * layout, and lets the listener fire again for the new adapter.
     */
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        recycler = null
        layoutInitialized = false
    }

    override fun onLayoutChildren(recycler: Recycler, state: State) {
        this.recycler = recycler
        contentWidth = config.contentWidth
        contentHeight = config.contentHeight

        canScrollVertically = contentHeight > height
        canScrollHorizontally = contentWidth > width

        if (itemCount == 0) {
            removeAllViews()
        } else {
            layoutVisibleItems(recycler)

            // The listener runs once, after the first pass that actually lays out items, so the
            // children are already in place; an empty adapter leaves it pending.
            if (layoutInitialized.not()) {
                layoutInitialized = true
                layoutListener()
            }
        }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        (parcelable as? SavedState)?.let {
            val savedState = it
            pendingState = savedState

            // If no layout has run yet, restoreScrollOffset returns at once because no recycler is
            // stored.
            restoreScrollOffset(savedState.xOffset, savedState.yOffset)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(scrollOffset.x, scrollOffset.y)
    }

    override fun canScrollHorizontally(): Boolean {
        return canScrollHorizontally
    }

    override fun canScrollVertically(): Boolean {
        return canScrollVertically
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: State): Int {
        return horizontalScrollBy(dx, recycler)
    }

    /**
     * Scrolls by the difference from the current offset, vertical first, so a saved (120, 300)
     * reached from (0, 0) scrolls 300 down and then 120 right; both steps clamp as normal scrolls
     * do.
     */
    fun restoreScrollOffset(xOffset: Int, yOffset: Int) {
        val recycler = recycler ?: return
        scrollVerticallyBy(yOffset - scrollOffset.y, recycler, State())
        horizontalScrollBy(xOffset - scrollOffset.x, recycler)
    }

    private fun horizontalScrollBy(dx: Int, recycler: Recycler): Int {
        if (layoutInitialized.not()) return 0

        val offset = scrollOffset

        // Scrolling forward, the limit is the remaining content width and is never negative;
        // scrolling backward, it is at most the current offset. Example: offset.x 30 and dx -50
        // give maxDiff -30, so diff is -30 and the offset ends at 0.
        val maxDiff = if (dx > 0) {
            Math.max(
                0, (paddingLeft + contentWidth + paddingRight) - width - offset.x
            )
        } else {
            -Math.min(-dx, offset.x)
        }

        val diff = if (dx > 0) {
            Math.min(dx, maxDiff)
        } else {
            -Math.min(-dx, -maxDiff)
        }

        offset.offset(diff, 0)

        // Only children flagged stickyHorizontal are shifted against the scroll here, matching
        // applyScrollOffset, which subtracts the offset only for that flag. The full layout below
        // then places every child again.
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            val pos = getPosition(view)
            val item = config.items[pos] ?: continue

            if (item.stickyHorizontal) {
                view.offsetLeftAndRight(-diff)
            }
        }

        layoutVisibleItems(recycler)

        return diff
    }

    override fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: State): Int {
        if (layoutInitialized.not()) return 0

        val offset = scrollOffset

        // Example: contentHeight 1000, height 800, no padding, offset.y 0 and dy 100 give maxDiff
        // 200 and diff 100.
        val maxDiff = if (dy > 0) {
            paddingTop + contentHeight + paddingBottom - height - offset.y
        } else {
            -Math.min(-dy, offset.y)
        }

        val diff = if (dy > 0) {
            Math.min(dy, maxDiff)
        } else {
            -Math.min(-dy, -maxDiff)
        }

        offset.offset(0, diff)

        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            val pos = getPosition(view)

            // pushOffset is the content y that lines up with the header slot at stageTopOffset on
            // screen.
            val pushOffset = offset.y + config.stageTopOffset
            val items = config.items

            val item = items[pos] ?: continue

            when (item.type) {
                TimelineAdapter.ItemType.STAGE -> {
                    val stages = config.stages
                    // stages is looked up by adapter position. topBound is the next stage's top,
                    // or the content end for the last stage; bottomBound is the point where this
                    // header must start moving so that its bottom meets topBound.
                    val posIndex = stages.indexOfKey(pos)
                    val topBound = if (posIndex + 1 < stages.size()) {
                        stages[stages.keyAt(posIndex + 1)].bounds.top
                    } else {
                        contentHeight
                    }
                    val bottomBound = topBound - config.stageHeight

                    val stageTop = stages[pos].bounds.top
                    // A stage header stays pinned at the top until the next stage pushes it up
                    if (!(pushOffset <= Math.min(bottomBound, contentHeight) && stageTop <= pushOffset)) {
                        // While pushOffset lies between bottomBound and topBound, the header is
                        // pushed up by the overlap. Example: stageHeight 50, stageTopOffset 0,
                        // next top 500, offset.y 480 give an overlap of 20, so view.top is 0 - (50
                        // - 20) = -30. Outside both ranges the header follows its own content top.
                        if (pushOffset <= Math.min(
                                topBound,
                                contentHeight
                            ) && bottomBound <= pushOffset
                        ) {
                            view.top = config.stageTopOffset - (config.stageHeight - (topBound - pushOffset))
                        } else {
                            view.top = stages[pos].bounds.top - offset.y
                        }
                    } else {
                        view.top = config.stageTopOffset
                    }

                    view.bottom = view.top + config.stageHeight

                    // Writing the on-screen position back in content coordinates makes
                    // layoutVisibleItems, which reads item.bounds, keep the header where this pass
                    // put it.
                    item.bounds.apply {
                        top = view.top + offset.y
                        bottom = top + config.stageHeight
                    }
                }

                else -> {
                    if (item.stickyVertical) {
                        view.offsetTopAndBottom(-diff)
                    }
                }
            }
        }

        layoutVisibleItems(recycler)

        return diff
    }

    private fun layoutVisibleItems(recycler: Recycler) {
        val config = config
        val stages = config.stages
        val items = config.items
        val offset = scrollOffset
        val pushOffset = offset.y + config.stageTopOffset

        // Skips the last stage. Any stage whose following stage top is already above pushOffset is
        // moved to end exactly at that top, so a passed header sits just above its successor.
        for (s in 0 until stages.size() - 1) {
            val posTop = stages.keyAt(s)
            val nextIndex = stages.indexOfKey(posTop) + 1
            val nextTop = stages[stages.keyAt(nextIndex)].bounds.top
            val item = items[posTop] ?: continue
            val bounds = item.bounds ?: continue

            if (pushOffset > nextTop) {
                bounds.top = nextTop - config.stageHeight
                bounds.bottom = nextTop
            }
        }

        // Clamping here keeps the offset valid after the content shrinks; when the content is
        // smaller than the view, the inner min is negative and the max turns it into 0.
        offset.x = Math.max(
            0,
            Math.min(paddingLeft + contentWidth + paddingRight - width, offset.x)
        )
        offset.y = Math.max(
            0,
            Math.min(paddingTop + contentHeight + paddingBottom - height, offset.y)
        )

        // Every child is scrapped and only the visible ones are re-added, so views for off-screen
        // positions go back to the recycler.
        detachAndScrapAttachedViews(recycler)

        val visiblePositions = mutableSetOf<Int>()
        // The visibility test uses view coordinates, so each item rect is first shifted by padding
        // and, on flagged axes, by the scroll offset.
        val visibleBounds = Rect(
            0,
            0,
            width,
            height
        )

        val count = config.itemCount()

        for (i in 0 until count) {
            val item = items[i] ?: continue

            val rect = Rect(item.bounds)
            applyScrollOffset(rect, item.stickyHorizontal, item.stickyVertical)

            if (visibleBounds.intersects(rect.left, rect.top, rect.right, rect.bottom)) {
                visiblePositions += i
            }
        }

        for (pos in visiblePositions) {
            if (pos > itemCount) continue

            val item = items[pos] ?: continue

            // A failure ends the whole pass, leaving the remaining visible positions without views
            // until the next layout.
            val view = try {
                recycler.getViewForPosition(pos)
            } catch (t: Throwable) {
                Logger2.e(AppUtils2.getApp().logger, "View couldn't be retrieved from RecyclerView")
                return
            }

            addView(view, pos)

            val rect = Rect(item.bounds)
            applyScrollOffset(rect, item.stickyHorizontal, item.stickyVertical)

            val width = rect.width()
            val height = rect.height()

            val widthSpec =
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val heightSpec =
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

            view.right = rect.right
            view.left = rect.left
            view.top = rect.top
            view.bottom = rect.bottom

            // EXACTLY specs force the view to the size of the item's rect.
            view.measure(widthSpec, heightSpec)

            // Elevation comes from the item type's enum order, so where bounds overlap, types
            // declared later draw above earlier ones.
            view.elevation = item.type.ordinal.toFloat()

            val left = view.left
            val top = view.top
            val right = view.right
            val bottom = view.bottom

            layoutDecorated(view, left, top, right, bottom)
        }
    }

    /**
     * Padding always applies; the scroll offset is subtracted only on axes whose sticky flag is
     * set, so unflagged items keep their on-screen position on that axis.
     */
    private fun applyScrollOffset(rect: Rect, stickyHorizontal: Boolean, stickyVertical: Boolean) {
        val offset = scrollOffset
        val left = if (stickyHorizontal) paddingLeft - offset.x else paddingLeft
        val top = if (stickyVertical) paddingTop - offset.y else paddingTop
        rect.offset(left, top)
    }

    // Written to and read from a Parcel by hand (writeToParcel, CREATOR).
    data class SavedState(@JvmField val xOffset: Int, @JvmField val yOffset: Int) : Parcelable {
        override fun toString(): String = "State(xOffset=$xOffset, yOffset=$yOffset)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(xOffset)
            dest.writeInt(yOffset)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // Kotlin evaluates arguments left to right, so the first readInt becomes xOffset,
                // matching the order writeToParcel writes.
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source.readInt(), source.readInt())

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
