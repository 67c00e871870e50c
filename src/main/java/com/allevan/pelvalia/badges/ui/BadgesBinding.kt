/*
 * Looks up the badge screen's three views by id once, when built from the inflated root;
 * requireViewById throws if an id is missing.
 */
package com.allevan.pelvalia.badges.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.leap.punkrockbowling.R

/**
 * Views of the badges screen (layout pelvalia_badges_fragment).
 */
class BadgesBinding(val root: View) {
    val badgesCount: TextView = root.requireViewById(R.id.pelvalia_badges_count)
    val badgesList: RecyclerView = root.requireViewById(R.id.pelvalia_badges_list)
    val progressLoader: ProgressBar = root.requireViewById(R.id.pelvalia_badges_progress)
}
