/*
 * A ListAdapter that diffs each submitted list against the current one. Rows are created through
 * BadgeView.create with the click callback and bound from getItem.
 */
package com.allevan.pelvalia.badges.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.badges2.BadgeView
import badges.BadgeViewData

/**
 * The badges grid; items are the same badge when their ids match.
 */
class BadgesAdapter(
    private val onItemClick: (BadgeViewData) -> Unit,
) : ListAdapter<BadgeViewData, BadgeView>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeView = BadgeView.create(parent, onItemClick)

    override fun onBindViewHolder(holder: BadgeView, position: Int) {
        holder.bind(getItem(position))
    }

    private object DIFF : DiffUtil.ItemCallback<BadgeViewData>() {
        /**
         * Matching ids mark the same badge, so the row is moved or updated instead of replaced.
         */
        override fun areItemsTheSame(oldItem: BadgeViewData, newItem: BadgeViewData): Boolean = oldItem.id == newItem.id

        /**
         * Compares with ==, so any difference by BadgeViewData's equals rebinds the row.
         */
        override fun areContentsTheSame(oldItem: BadgeViewData, newItem: BadgeViewData): Boolean = oldItem == newItem
    }
}
