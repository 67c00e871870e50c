/*
 * A single test walks the Artists, Schedule and Home screens through Screen's helpers, waiting
 * with waitFor after each tap. It checks on-screen texts and also the favorite sets stored under
 * "MyPerformers" and "MyActivities". The steps build on each other: the schedule item added on the
 * Schedule tab is what the Home counter shows as 1 and what the pause sends to the local
 * RemoteStateServer. That server is started before the test and stopped after it.
 */
package com.allevan.event

import android.view.View
import app.support.ModuleSorterHolder
import binding.ParametersHolder
import com.leap.punkrockbowling.R
import injection.DiHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import store.StoredListStore
import servers.RemoteStateServer
import testsupport.waitFor

/**
 * My Performers from the Artists tab and a performer's detail; the My Schedule counter on Home;
 * My Schedule sent as remote state (RemoteStateServer on 127.0.0.1:8781) when the app pauses; the
 * activities the counter links to, My Activities and an activity's detail with its schedule items;
 * a detail's schedule item opens its own detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MyScheduleJobsTest {
    /**
     * Assigned in startServer before the test, so only this test's requests are inspected.
     */
    private lateinit var server: RemoteStateServer

    @Before fun startServer() { server = RemoteStateServer.start(8781) }

    @After fun stopServer() = server.stop()

    /**
     * Looks up the StoredListStore qualified by the given name and returns its favorite ids; here
     * performers are kept as string slugs and activities as Long ids.
     */
    private fun stored(name: String): Set<*> =
        (DiHelper.unwrap(ModuleSorterHolder.resolver().resolve(StoredListStore::class, name, ParametersHolder())) as StoredListStore<*>).getFavoriteIds()

    @Test
    fun myPerformersThePerformersDetailTheMyScheduleCounterAndMyActivities() = with(Screen) {
        val controller = Robolectric.buildActivity(com.allevan.app.MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.findViewById<View>(R.id.tabbarBnv) != null }
        activity.tab("Artists")
        // The Artists list must show all four cards before one can be favorited by name.
        waitFor { activity.texts(R.id.list_card_name).size == 4 }
        activity.favorite("Static Orchard")
        waitFor { stored("MyPerformers").isNotEmpty() }
        assertEquals(setOf("static-orchard"), stored("MyPerformers"))
        activity.card("The Paper Lanterns").performClick()
        waitFor { activity.texts(R.id.detail_title) == listOf("The Paper Lanterns") }
        assertEquals(listOf("The Paper Lanterns"), activity.texts(R.id.detail_title))
        assertEquals(listOf("A made-up band."), activity.texts(R.id.detail_description))
        // the performer's schedule items (and only theirs), each opening its detail
        waitFor { activity.texts(R.id.detail_row_title).size == 2 }
        assertEquals(listOf("Punk"), activity.texts(R.id.detail_subtitle))
        assertEquals(listOf("The Paper Lanterns", "Encore"), activity.texts(R.id.detail_row_title))
        activity.row("Encore").performClick()
        waitFor { activity.texts(R.id.detail_title) == listOf("Encore") }
        assertEquals(listOf("Mon 21:00 – 22:00 · Main Stage"), activity.texts(R.id.detail_row_info))
        // Returns from the Encore detail to The Paper Lanterns' detail; the second back press
        // below leaves the detail.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.texts(R.id.detail_title) == listOf("The Paper Lanterns") }
        activity.onBackPressedDispatcher.onBackPressed()

        // The first add on the Schedule tab opens the reminders prompt, so its radio group is
        // awaited and then dismissed with a back press.
        activity.openSchedule()
        activity.favorite("Static Orchard")
        waitFor { activity.findViewById<View>(R.id.remindersRadioGroup) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.tab("Home")
        waitFor { activity.texts(R.id.widgetCount) == listOf("1") }
        assertEquals(listOf("1"), activity.texts(R.id.widgetCount))
        // Pausing the activity sends My Schedule, which must list only the one item added above.
        controller.pause().resume()
        waitFor { server.requests().any { it.contains("\"my_schedule_items\":[2]") } }
        assertTrue(server.requests().toString(), server.requests().any { it.contains("\"my_schedule_items\":[2]") })

        // The Home counter's widget links to the activities; its list is expected to hold only
        // Concerts.
        activity.views().first { it.id == R.id.widgetContent }.performClick()
        waitFor { activity.texts(R.id.list_card_name) == listOf("Concerts") }
        activity.favorite("Concerts")
        waitFor { stored("MyActivities").isNotEmpty() }
        // Activity ids are stored as Long, so the expected set is setOf(1L), not a string.
        assertEquals(setOf(1L), stored("MyActivities"))
        activity.card("Concerts").performClick()
        // All five of Concerts' schedule items are listed, in the order asserted.
        waitFor { activity.texts(R.id.detail_row_title).size == 5 }
        assertEquals(listOf("The Paper Lanterns", "Static Orchard", "Nine Volt Choir", "Marble Foxes", "Encore"), activity.texts(R.id.detail_row_title))
        activity.row("Static Orchard").performClick()
        waitFor { activity.texts(R.id.detail_title) == listOf("Static Orchard") }
        assertEquals(listOf("Sat 19:30 – 20:30 · Side Stage"), activity.texts(R.id.detail_row_info))
    }
}
