package com.allevan.event

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allevan.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor

/**
 * The event recipe of the bundled content (event/config.json and the event database the build
 * makes from event/event-database.sql) reaches the app's Room database: the Artists tab lists its
 * performers, with the widgets it sets between them.
 */
@RunWith(RobolectricTestRunner::class)
class EventDataTest {

    @Test
    fun theArtistsTabListsTheContentsPerformers() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        val menu = activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)!!.menu
        val artists = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == "Artists" }
        activity.findViewById<View>(artists.itemId)!!.performClick()
        // the cards' names, and the texts of the widgets the list sets between them (at index 1)
        var rows = emptyList<String>()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<RecyclerView>(R.id.event_list_recycler)
            rows = (0 until (list?.childCount ?: 0)).mapNotNull {
                val row = list!!.getChildAt(it)
                (row.findViewById<TextView>(R.id.list_card_name) ?: row.findViewById(R.id.widgetText))?.text?.toString()
            }
            if (rows.size >= 3) break
            Thread.sleep(100)
        }
        assertEquals(listOf("The Paper Lanterns", "Between the artists", "Static Orchard"), rows.take(3))
    }
}
