/*
 * Runs MainActivity against a local TicketingServer holding two tickets for one member. Opening
 * the tickets screen while logged out shows a login link, which leads to the Calrerel login
 * screen. Submitting an email makes the server mail a magic link with a token. Opening that token
 * as a deep link logs the member in, checked through the Ticketing.Calrerel.LoggedIn condition.
 * Opening tickets again then lists only the valid ticket, and the Ticketing.Calrerel.Tickets
 * condition matches it by name and date.
 */
package com.allevan.ticketing

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.conditions.ConditionSetEvaluator
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.core.conditions.ConditionSet
import com.allevan.pelvalia.shown
import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment
import com.allevan.ticketing.ticketsscan.TicketsScanFragment
import com.leap.punkrockbowling.R
import injection.DiHelper
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.TicketingServer
import testsupport.waitFor

/** Tickets of the Calrerel member: the login by magic link, the tickets fetched, the ticket conditions. */
@RunWith(RobolectricTestRunner::class)
class TicketingJobsTest {
    private val app = RuntimeEnvironment.getApplication().let { AppUtils2.getApp() }

    private fun <T : Any> get(type: KClass<T>): T = type.java.cast(DiHelper.unwrap(app.resolve(type, Unit, ParametersHolder())))

    private fun holds(name: String, params: String) = get(ConditionSetEvaluator::class).evaluate(get(Json::class).decodeFromString(
        ConditionSet.serializer(), """{"predicate":"c","conditions":{"c":{"key":{"name":"$name","version":1},"params":$params,"fallback":false}}}"""))

    /**
     * Reads the text of each direct TextView child of the tickets list, skips children of any
     * other type and keeps their order; requireView throws if the fragment has no view.
     */
    private fun TicketsScanFragment.texts(): List<String> = requireView().requireViewById<LinearLayout>(R.id.tickets_scan_list)
        .let { list -> (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() } }

    @Test
    fun aMemberLogsInByMagicLinkAndTheirTicketsShow() {
        val server = TicketingServer.start(8788)
        // Day 1 is valid and Day 2 is void, and both start at 18:00 with a +02:00 offset.
        server.setTickets("m@x.org", """{"tickets":[{"name":"Day 1","id":"T1","void":false,"event_start_time_iso":"2027-06-01T18:00:00+02:00"},
            {"name":"Day 2","id":"T2","void":true,"event_start_time_iso":"2027-06-02T18:00:00+02:00"}]}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Each link is delivered to the running activity as a new ACTION_VIEW intent.
        fun open(link: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

        open("kiba://tickets")
        // The wait needs both the tickets request on the server and the fragment on screen, so the
        // later assertions see the fetch already answered while logged out.
        waitFor { server.requests().any { it.contains("/calrerel/tickets") } && activity.shown<TicketsScanFragment>() != null }
        val tickets = activity.shown<TicketsScanFragment>()!!
        val loginLink = tickets.requireView().requireViewById<Button>(R.id.tickets_scan_link)
        waitFor { loginLink.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, loginLink.visibility)
        assertEquals("Log in to see your tickets", loginLink.text.toString())
        // With no login yet, the logged-in condition does not hold.
        assertFalse(holds("Ticketing.Calrerel.LoggedIn", """{"isLoggedIn":true}"""))

        loginLink.performClick()
        waitFor { activity.shown<CalrerelLoginFragment>() != null }
        val login = activity.shown<CalrerelLoginFragment>()!!
        login.binding.emailField.setText("M@x.org ")
        login.binding.primaryButton.performClick()
        waitFor { login.state == CalrerelLoginFragment.State.EMAIL_SENT }
        assertEquals(CalrerelLoginFragment.State.EMAIL_SENT, login.state)
        val token = server.lastTokenFor("m@x.org")
        assertTrue(server.magicLinks().single().contains("kiba://magic?token=$token"))

        open("kiba://magic?token=$token")
        waitFor { holds("Ticketing.Calrerel.LoggedIn", """{"isLoggedIn":true}""") }
        assertTrue(holds("Ticketing.Calrerel.LoggedIn", """{"isLoggedIn":true}"""))

        open("kiba://tickets")
        // Only a new fragment instance (!== tickets) with a non-empty list ends the wait, so the
        // logged-out screen is not mistaken for the result.
        waitFor { activity.shown<TicketsScanFragment>()?.takeIf { it !== tickets }?.texts()?.isNotEmpty() == true }
        // The void Day 2 is left out, and Day 1 shows the ISO start as "2027-06-01 18:00", without
        // seconds or offset.
        assertEquals(listOf("Day 1 - 2027-06-01 18:00"), activity.shown<TicketsScanFragment>()!!.texts())
        assertTrue(holds("Ticketing.Calrerel.Tickets", """{"name":"Day 1","date":"2027-06-01"}"""))
        // The date param must use the yyyy-MM-dd form, so a slashed date does not match.
        assertFalse(holds("Ticketing.Calrerel.Tickets", """{"name":"Day 1","date":"2027/06/01"}"""))
        // A void ticket does not satisfy the condition, even by name alone.
        assertFalse(holds("Ticketing.Calrerel.Tickets", """{"name":"Day 2"}"""))
        server.stop()
    }
}
