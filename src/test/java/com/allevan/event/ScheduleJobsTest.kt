/*
 * Screen is a stateless set of extension helpers that walk the activity's decor view tree and keep
 * only the views that are shown. Lookups therefore see what is on screen, in tree order, and the
 * tests call them inside with(Screen). ScheduleJobsTest's first test moves through the Schedule
 * tab in sequence. Each step relies on the day picked and the items added by the step before, so
 * reordering or removing a step changes what later assertions see. The second test checks the
 * start-time comparator on two items directly, without the app.
 */
package com.allevan.event

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allevan.app.MainActivity
import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem
import com.allevan.event.timeSlot.TimeSlot
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import schedule4.StartTimeComparator
import schedule4.StartTimeThenTiebreakComparator
import testsupport.waitFor
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** Views of the running app, and its tabs, as the schedule tests tap them. */
object Screen {
    /**
     * Depth-first pre-order, parent before children: a group with two text children yields the
     * group, the first child, then the second.
     */
    fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    /**
     * Views that are not shown drop out, and the result keeps tree order, which the tests' list
     * equality checks depend on.
     */
    fun MainActivity.views() = window.decorView.all().filter { it.isShown }
    /**
     * Each view with the id is cast to TextView, so a non-text view with that id throws
     * ClassCastException.
     */
    fun MainActivity.texts(id: Int) = views().filter { it.id == id }.map { (it as TextView).text.toString() }
    /** A card by its name: a list's card, or a schedule item's (schedule_item_cardview). */
    fun MainActivity.card(name: String) = views().first { (it.id == R.id.list_card_name || it.id == R.id.schedule_item_cardview_title) && (it as TextView).text == name }.parent.parent as View
    /**
     * Taps the card's list favorite button or, for schedule cards, its add/remove button; a second
     * tap on the same card removes it again. The !! throws if the card has neither.
     */
    fun MainActivity.favorite(name: String) = card(name).let { it.findViewById<View>(R.id.list_card_favorite) ?: it.findViewById(R.id.scheduleItemAddRemove) }!!.performClick()
    /**
     * A detail row is the title's direct parent, one level up, unlike cards.
     */
    fun MainActivity.row(title: String) = views().first { it.id == R.id.detail_row_title && (it as TextView).text == title }.parent as View

    /**
     * Returns only once the bottom navigation holds all five tabs, so tab() can find its item.
     */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)?.menu?.size() == 5 }
    }

    /**
     * Clicks the view whose id equals the menu item's id; first throws if no tab has that title.
     */
    fun MainActivity.tab(title: String) {
        val menu = findViewById<BottomNavigationView>(R.id.tabbarBnv)!!.menu
        findViewById<View>((0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title }.itemId)!!.performClick()
    }

    /**
     * Waits for two schedule cards, the count the first day's list has in the bundled content.
     */
    fun MainActivity.openSchedule() {
        tab("Schedule")
        waitFor { texts(R.id.schedule_item_cardview_title).size == 2 }
    }
}

/**
 * The Schedule tab of the bundled content (event-database.sql, the tab's params and the links):
 * the day picked, the filter bar's options, My Schedule as a list or a timeline, and the search link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // room for a whole day's list
class ScheduleJobsTest {

    @Test
    fun theScheduleShowsTheDayPickedAndMyScheduleAsListOrTimelineAndLinksToSearch() = with(Screen) {
        val activity = launch()
        activity.openSchedule()
        // The first day's two items, in start-time order.
        assertEquals(listOf("The Paper Lanterns", "Static Orchard"), activity.texts(R.id.schedule_item_cardview_title))
        assertEquals(listOf("6:00 PM – 7:00 PM", "7:30 PM – 8:30 PM"), activity.texts(R.id.scheduleItemTvTimeOfEvent))
        assertEquals(listOf("Main Stage", "Side Stage"), activity.texts(R.id.stage_tv))
        // The day navigation offers a "Next day" control.
        assertTrue(activity.views().any { (it as? TextView)?.text?.toString() == "Next day" })
        // taps are throttled (one a second), from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the filter bar's options dialog is titled with the list's title text
        activity.views().first { (it as? TextView)?.text?.startsWith("Genre") == true }.performClick()
        // The dialog is read from the latest shown AlertDialog and dismissed before any further
        // taps.
        assertEquals("Schedule", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        activity.favorite("The Paper Lanterns")
        waitFor { activity.findViewById<View>(R.id.remindersRadioGroup) != null }
        // Day buttons appear only after the prompt closes, so the next step waits for Sunday's by
        // its content description.
        activity.onBackPressedDispatcher.onBackPressed() // the reminders prompt of the first add
        waitFor { activity.views().any { it.contentDescription == "Sunday, June 6, 2027" } }
        activity.views().first { it.contentDescription == "Sunday, June 6, 2027" }.performClick()
        waitFor { activity.texts(R.id.schedule_item_cardview_title) == listOf("Nine Volt Choir", "Marble Foxes") }
        assertEquals(listOf("Nine Volt Choir", "Marble Foxes"), activity.texts(R.id.schedule_item_cardview_title))

        // Marble Foxes joins My Schedule alongside The Paper Lanterns from the first day.
        activity.favorite("Marble Foxes")
        // My Schedule from the last day, which it has no item on, shows the nearest earlier day
        activity.views().first { it.contentDescription == "Monday, June 7, 2027" }.performClick()
        waitFor { activity.texts(R.id.schedule_item_cardview_title) == listOf("Encore") }
        // The My Schedule toggle shows one day at a time, so the Saturday item is not listed with
        // Marble Foxes.
        activity.findViewById<View>(R.id.scheduleMyScheduleButton)!!.performClick()
        waitFor { activity.texts(R.id.schedule_item_cardview_title) == listOf("Marble Foxes") }
        assertEquals(listOf("Marble Foxes"), activity.texts(R.id.schedule_item_cardview_title))

        // Switches to the timeline; the item's label must match the list's single entry.
        activity.findViewById<View>(R.id.scheduleViewToggle)!!.performClick()
        waitFor { activity.texts(R.id.timelineItemLabel).isNotEmpty() }
        assertEquals(listOf("Marble Foxes"), activity.texts(R.id.timelineItemLabel))
        // the hour labels along the top: the timeline's only text cells
        val timeline = activity.findViewById<ViewGroup>(R.id.scheduleTimelineRecycler)!!
        // Children are read straight from the recycler, unfiltered by isShown; for an item from 8
        // PM a single label, "8:00 PM", is expected.
        assertEquals(listOf("8:00 PM"), (0 until timeline.childCount).map { timeline.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() })
        activity.findViewById<View>(R.id.scheduleViewToggle)!!.performClick()
        waitFor { activity.texts(R.id.schedule_item_cardview_title).isNotEmpty() }
        activity.favorite("Marble Foxes") // removes it from My Schedule
        // With Sunday emptied, My Schedule falls back to The Paper Lanterns.
        waitFor { activity.texts(R.id.schedule_item_cardview_title) == listOf("The Paper Lanterns") }
        activity.favorite("The Paper Lanterns")
        // Removing the last item leaves My Schedule empty.
        waitFor { activity.texts(R.id.schedule_item_cardview_title).isEmpty() }
        assertEquals(emptyList<String>(), activity.texts(R.id.schedule_item_cardview_title))

        // The Search link opens a screen whose sample_text reads "Search".
        activity.views().first { it.contentDescription == "Search" }.performClick()
        waitFor { activity.findViewById<TextView>(R.id.sample_text) != null }
        assertEquals("Search", activity.findViewById<TextView>(R.id.sample_text)!!.text.toString())
    }

    @Test
    fun aSectionsItemsAreOrderedByTheirStartTime() {
        // Every slot lies on 5 June 2027 in UTC, so only the hours differ.
        val day = ZonedDateTime.of(2027, 6, 5, 0, 0, 0, 0, ZoneOffset.UTC)
        // The id doubles as the name and as both of the time slot's ids; the remaining fields are
        // null or false.
        fun item(id: Long, start: Int, end: Int) =
            ScheduleListItem.Item(id, "$id", TimeSlot(id, id, day, day.withHour(start), day.withHour(end)), null, null, null, null, false, false)
        // Item 2 starts at 19 and item 1 at 18 but ends at 23; the sort puts 1 first, so start
        // time decides despite the input order and item 1's later end.
        val sorted = listOf(item(2, 19, 20), item(1, 18, 23)).sortedWith(StartTimeThenTiebreakComparator(StartTimeComparator()))
        assertEquals(listOf(1L, 2L), sorted.map { it.itemId })
    }
}
