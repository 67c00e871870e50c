/*
 * Switches MainActivity's bottom tabs by title and reads the Inbox screen's error, empty and list
 * views. The inbox server is started only after the first visit, so the first fetch fails. Each
 * Home-then-Inbox round trip shows the tab again, which makes the screen fetch anew, so the
 * server's state is added before each round trip.
 */
package com.allevan.lorroren.inbox

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allevan.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import servers.InboxServer
import testsupport.waitFor

/**
 * The Inbox tab of the bundled content fetches the inbox server named by its inboxApiUrl each time
 * it is shown: an error while the server is away, the empty state while it holds nothing, then its
 * notifications.
 */
@RunWith(RobolectricTestRunner::class)
class InboxJobsTest {
    /**
     * Lazy, so the activity is built the first time tab() is called.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun tab(title: String) {
        waitFor { activity.findViewById<View>(R.id.tabbarBnv) != null }
        val menu = activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)!!.menu
        // Clicks the view that has the menu item's id; first() throws if no item has that title.
        activity.findViewById<View>((0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title }.itemId)!!.performClick()
    }

    /**
     * False both when the view is absent and when it is not VISIBLE.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id)?.visibility == View.VISIBLE

    private fun titles(): List<String> {
        // An empty list while the RecyclerView is not yet inflated, so waitFor keeps polling.
        val list = activity.findViewById<RecyclerView>(R.id.inbox_list) ?: return emptyList()
        // Reads only the rows currently attached as children, skipping any row that has no title
        // view.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.inbox_item_title)?.text?.toString() }
    }

    @Test
    fun theInboxShowsAnErrorThenTheEmptyStateThenTheServersNotifications() {
        // No server is listening yet, so the fetch fails and the error view shows.
        tab("Inbox")
        waitFor { shown(R.id.inbox_error) }
        assertTrue(shown(R.id.inbox_error))

        // Started inside try so that finally stops it and frees the port even when an assertion
        // fails.
        val server = InboxServer.start(8785)
        try {
            // Leaving for Home and coming back makes the Inbox fetch again, now from the empty
            // server.
            tab("Home")
            tab("Inbox")
            waitFor { shown(R.id.inbox_empty) }
            assertTrue(shown(R.id.inbox_empty))

            server.add("1", "Doors open", "Gates open at 5pm", "2027-06-01T17:00:00-07:00")
            // A notification with a null body is still listed by its title.
            server.add("2", "Headliner", null, "2027-06-01T21:00:00-07:00")
            tab("Home")
            tab("Inbox")
            waitFor { titles().size == 2 }
            // newest first
            assertEquals(listOf("Headliner", "Doors open"), titles())
            // Both the empty view and the error view are hidden once items show.
            assertTrue(!shown(R.id.inbox_empty) && !shown(R.id.inbox_error))
        } finally {
            server.stop()
        }
    }
}
