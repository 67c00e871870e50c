/*
 * Shows a nested widget collection inside a list row, along with an optional divider image that
 * stands in for the collection when nothing in it is visible. bind starts a coroutine tied to the
 * fragment's view lifecycle and adds its Job to listeners. While the fragment is at least STARTED,
 * the coroutine collects the collection's visibility flow and shows or hides the divider image to
 * match.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.WidgetCollectionCellBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.DividerItemDecoration as DividerDecoration
import ui.dpToPx
import viewholders.ListItemViewHolder

class WidgetCollectionCell(
    val binding: WidgetCollectionCellBinding,
) : ListItemViewHolder(binding.root) {

    init {
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        binding.widgetCollection.isNestedScrollingEnabled = false
    }

    fun bind(
        widgetItems: List<WidgetCollectionView.WidgetItem>,
        origin: Fragment,
        screenName: String,
        dividerInfo: DividerDecoration.DividerInfo?,
    ) {
        listeners += origin.viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts again from scratch
            // when it returns.
            origin.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                binding.widgetCollection
                    .observeBinding(
                        widgetItems = widgetItems,
                        fragment = origin,
                        screenName = screenName,
                        listeners = listeners as List<kotlinx.coroutines.Job>,
                    )
                    .collectLatest {
                        // The divider image is only shown while the collection has nothing visible
                        if (!it && dividerInfo != null) {
                            binding.emptyState.setImageDrawable(dividerInfo.drawable)

                            // The cast requires the emptyState view to sit inside a FrameLayout.
                            val layoutParams =
                                binding.emptyState.layoutParams as FrameLayout.LayoutParams

                            if (dividerInfo.hasOffset) {
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                                // The offset is in dp and becomes equal left and right padding in
                                // pixels. If offset is null, the padding is left as it was.
                                dividerInfo.offset?.dpToPx()?.let {
                                    binding.emptyState.setPadding(
                                        it,
                                        0,
                                        it,
                                        0
                                    )
                                }
                            } else {
                                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                // The padding is reset because a reused cell may still have
                                // padding from an earlier offset divider.
                                binding.emptyState.setPadding(0, 0, 0, 0)
                            }

                            // The layout params are assigned back so that the width change takes
                            // effect.
                            binding.emptyState.layoutParams = layoutParams
                            binding.emptyState.visibility = View.VISIBLE
                        } else {
                            binding.emptyState.visibility = View.GONE
                        }
                    }
            }
        }
    }

    companion object
}
