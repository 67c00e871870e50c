package com.allevan.lorroren.ui.views.navigationcontrols

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.allevan.app.MainActivity
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor
import java.time.Duration

/** The top bar of a tab's screen as the content sets it out: its image button opens its route link. */
@RunWith(RobolectricTestRunner::class)
class TopBarJobsTest {

    @Test
    fun theHomeTopBarsImageButtonOpensItsRouteLink() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = ArrayList<View>()
        waitFor { activity.window.decorView.findViewsWithText(button, "Info", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); button.isNotEmpty() }
        // taps are throttled (one a second), from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.first().performClick()
        waitFor { activity.findViewById<TextView>(R.id.sample_text) != null }
        assertEquals("Info", activity.findViewById<TextView>(R.id.sample_text)?.text?.toString())
    }
}
