/*
 * Drives the badges, event pass, survey and evribex deep links of one MainActivity against a local
 * badges server. With no user stored, the badges link makes no request and shows an error dialog.
 * The test then writes the values a registration would store, and badges are fetched from the
 * stored path, the pass shows the stored name and code, and both pages are opened with the
 * attendee id. A second test fills the badge cache and checks that taking the loader's flow's
 * first value reads it without any request.
 */
package com.allevan.pelvalia

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.badges.BadgeImageLoader
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.pelvalia.badges.data.Badge
import com.allevan.pelvalia.badges.ui.BadgesFragment
import com.allevan.pelvalia.localstorage.PelvaliaStorage
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import com.leap.punkrockbowling.R
import eventpass.EventPassFragment
import injection.DiHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.BadgesServer
import testsupport.waitFor

/** The registered attendee's badges, event pass, and the survey and Evribex pages made for them. */
@RunWith(RobolectricTestRunner::class)
class BadgesJobsTest {
    /**
     * Searches the view tree depth-first and returns the first WebView's URL, or null if there is
     * none.
     */
    private fun webViewUrl(view: View?): String? = when (view) {
        is WebView -> view.url
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewUrl(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theAttendeesBadgesEventPassAndPagesShow() {
        val server = BadgesServer.start(8787)
        // One earned and one unearned badge, which the screen shows as "1/2".
        server.setBadges("a1", """{"id":"a1","name":"Ann","badges":[
            {"badgeId":"b1","name":"Early","isEarned":true,"earnedDescription":"Came early","unearnedDescription":"Come early","earnedImageUrl":"${server.imageUrl("b1.png")}","unearnedImageUrl":"${server.imageUrl("b1.png")}","earnedOn":"2026-01-01T10:00:00Z"},
            {"badgeId":"b2","name":"Late","isEarned":false,"earnedDescription":"Stayed late","unearnedDescription":"Stay late","earnedImageUrl":"${server.imageUrl("b2.png")}","unearnedImageUrl":"${server.imageUrl("b2.png")}","earnedOn":null}]}""")
        // An explicit intent with no link, so the first screen comes from the content rather than
        // from a deep link.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        val activity = controller.get()
        // Each link is delivered as a new intent to the same activity.
        fun open(link: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

        // not registered: no request, the error dialog
        open("kiba://badges")
        waitFor { activity.shown<BadgesFragment>()?.errorDialog?.isShowing == true }
        // With no user stored, the server receives no request at all.
        assertEquals(emptyList<String>(), server.requests())
        // Dismissed before the next link is opened.
        activity.shown<BadgesFragment>()!!.errorDialog.dismiss()

        // what a registration stores (RegistrationJobsTest registers through the page)
        val storage = (DiHelper.unwrap(AppUtils2.getApp().resolve(LocalStorageResolver::class, Unit, ParametersHolder())) as LocalStorageResolver).scope.pelvaliaStorage()
        // badgesPath is stored without a leading slash; the server logs it with one.
        storage.userId.value = "a1"
        storage.qrCode.value = "PELVALIA-a1"
        storage.firstName.value = "Ann"
        storage.badgesPath.value = "attendee/a1/badges"
        open("kiba://badges")
        // Waits for both items and a non-empty count, since the adapter and the count text are
        // filled separately.
        waitFor { activity.shown<BadgesFragment>()?.run { badgesAdapter.itemCount == 2 && binding.badgesCount.text.isNotEmpty() } == true }
        val badges = activity.shown<BadgesFragment>()!!
        // The message lists the item count, the shown fragments and the requests, to help when the
        // count differs; the count is earned out of total.
        assertEquals("items: ${badges.badgesAdapter.itemCount}, shown: ${activity.fragments()}, requests: ${server.requests()}", "1/2", badges.binding.badgesCount.text.toString())
        assertEquals(listOf("Early", "Late"), badges.badgesAdapter.currentList.map { it.name })
        // The fetch uses the stored path, not one built from the user id.
        assertEquals("/attendee/a1/badges", server.requests().first())

        open("kiba://eventPass")
        waitFor { activity.shown<EventPassFragment>()?.view?.findViewById<TextView>(R.id.pelvalia_event_pass_message)?.text?.isNotEmpty() == true }
        val pass = activity.shown<EventPassFragment>()!!.requireView()
        assertEquals("Ann", pass.requireViewById<TextView>(R.id.pelvalia_event_pass_name).text.toString())
        assertEquals("PELVALIA-a1", pass.requireViewById<TextView>(R.id.pelvalia_event_pass_message).text.toString())

        for (page in listOf("survey", "evribex")) {
            open("kiba://$page")
            // Waits for a WebView URL whose path is that page followed by a query.
            waitFor { webViewUrl(activity.window.decorView)?.contains("/$page?") == true }
            val url = webViewUrl(activity.window.decorView)
            assertNotNull(page, url)
            // The page is opened with the stored user id as its attendee parameter.
            assertTrue(url, url!!.endsWith("/$page?attendee=a1"))
        }
        server.stop()
    }

    @Test
    fun takingOnlyTheCachedBadgesFetchesNothing() = runBlocking {
        val server = BadgesServer.start(8787)
        val storage = (DiHelper.unwrap(AppUtils2.getApp().resolve(LocalStorageResolver::class, Unit, ParametersHolder())) as LocalStorageResolver).scope.pelvaliaStorage()
        storage.badgesPath.value = "attendee/a1/badges"
        // Writes a one-badge list through the storage's badges delegate, so the cache holds b1.
        storage.badges.provideDelegate(storage, PelvaliaStorage.delegatedProperties[6]).value = listOf(Badge.EarnedBadge("b1", "First", "", "", 0L))
        val loader = DiHelper.unwrap(AppUtils2.getApp().resolve(BadgeImageLoader::class, Unit, ParametersHolder())) as BadgeImageLoader
        @Suppress("UNCHECKED_CAST")
        val cached = (loader.downloadImage(server.url()) as Flow<List<Badge>>).first()
        // The requests are read before the server stops, so they cover only the loader's call.
        val requests = server.requests()
        server.stop()
        assertEquals(listOf("b1"), cached.map { it.badgeId })
        assertEquals(emptyList<String>(), requests)
    }
}
