@file:JvmName("TopBarSetup")

package com.allevan.lorroren.ui.views.navigationcontrols

import androidx.fragment.app.n_2
import app.support.imageDirectoryNamed
import com.allevan.lorroren.topbar.TopBarData
import com.leap.punkrockbowling.R
import kotlinx.coroutines.launch

/**
 * Shows this top bar (title and buttons) on the screen's toolbar; button images load with the
 * screen's view.
 */
fun TopBarData.setupToolbar(context: n_2, toolbar: KibaToolbar) {
    val imageSize = toolbar.resources.getDimensionPixelSize(R.dimen.lorroren_button_icon_size)
    context.imageDirectoryNamed.launch {
        toolbar.setup(this@setupToolbar, imageSize, context)
    }
}
