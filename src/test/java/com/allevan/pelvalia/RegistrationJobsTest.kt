/*
 * Drives the real MainActivity under Robolectric against a local PelvaliaServer that holds one
 * attendee. It checks that the onboarding deep link shows the registration page, and that a device
 * link reloads a page already shown or presents a new one. A bridge message from the page stores
 * the attendee and fetches their answers with their token. That message also makes the Pelvalia
 * conditions hold and rebuilds the tab bar. The helpers get and holds read the app's DI container
 * and condition evaluator, and fragments and shown find what is on screen, so each step is polled
 * with waitFor until the asynchronous app catches up.
 */
package com.allevan.pelvalia

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.conditions.ConditionSetEvaluator
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.core.conditions.ConditionSet
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import com.allevan.pelvalia.registration.ui.RegistrationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import injection.DiHelper
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.PelvaliaServer
import testsupport.waitFor

/** Fragments shown anywhere in the activity, depth first. */
fun FragmentActivity.fragments(): List<Fragment> {
    // Keeps only added fragments and puts each one before its own children, so a host H with child
    // C and sibling S gives [H, C, S].
    fun all(list: List<Fragment>): List<Fragment> = list.filter { it.isAdded }.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all(supportFragmentManager.fragments)
}

/**
 * Picks the last match in that depth-first order that has a view, and gives null when none has
 * one, which lets tests wait for a page to appear or go away.
 */
inline fun <reified T : Fragment> FragmentActivity.shown(): T? = fragments().filterIsInstance<T>().lastOrNull { it.view != null }

/** Device linking, registration from the page, the attendee's state, the Pelvalia conditions. */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {
    /**
     * Calling getApplication first makes Robolectric create the application; its value is dropped
     * and the app object comes from AppUtils2.getApp().
     */
    private val app = RuntimeEnvironment.getApplication().let { AppUtils2.getApp() }

    /**
     * Resolves with the Unit qualifier and no parameters, unwraps the result and casts it, which
     * throws if the bound object is not a T.
     */
    private fun <T : Any> get(type: KClass<T>): T = type.java.cast(DiHelper.unwrap(app.resolve(type, Unit, ParametersHolder())))

    /**
     * The predicate "c" names the only condition, so the result is just that key's check with
     * these params, and false if the check fails.
     */
    private fun holds(name: String, params: String) = get(ConditionSetEvaluator::class).evaluate(get(Json::class).decodeFromString(
        ConditionSet.serializer(), """{"predicate":"c","conditions":{"c":{"key":{"name":"$name","version":1},"params":$params,"fallback":false}}}"""))

    @Test
    fun theRegistrationPageRegistersLoadsTheAttendeeAndRebuildsTheRootLayoutAndDeviceLinksOpenIt() {
        val server = PelvaliaServer.start(8786)
        // The profile has one virtual access card "v1" and the answers map shirt to L, and the
        // token "t1" is the one later expected as a Bearer header.
        server.addAttendee("a1", "t1", """{"email":"a@b.c","firstName":"Ann","postalCode":"1000","customAnswers":[],"virtualAccessCards":[{"id":"v1"}]}""", """{"shirt":"L"}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The tab bar is captured once it exists so that a rebuild can later be told apart by
        // identity.
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        val tabBar = activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)
        // Before any registration the attendee counts as not registered.
        assertTrue(holds("Pelvalia.Registration", """{"isRegistered":false}"""))

        // the onboarding page shows the content's registration page; a device link loads its url in place
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://registerOnboarding")))
        waitFor { activity.shown<RegistrationFragment>()?.webView?.url != null }
        val page = activity.shown<RegistrationFragment>()!!
        // The onboarding page opens the registration url of the server's attendee a1.
        assertEquals(server.registrationUrl("a1"), page.webView!!.url)
        fun link(url: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://link?url=" + Uri.encode(url))))
        link(server.registrationUrl("a3"))
        waitFor { page.webView?.url == server.registrationUrl("a3") }
        // The same fragment instance loaded the new url, and no second page was pushed.
        assertEquals(page, activity.shown<RegistrationFragment>())
        // what the page's script posts to the bridge; registering completes the page
        assertTrue(page.onMessage(server.registrationMessage("a1")))
        waitFor { activity.shown<RegistrationFragment>() == null }

        val storage = get(LocalStorageResolver::class).scope.pelvaliaStorage()
        // The stored state is filled once the attendee has loaded, and the card list is the signal
        // polled here.
        waitFor { storage.state.value?.virtualAccessCards != null }
        assertEquals("a1", storage.userId.value)
        // The badges path is built from the stored user id, so "a1" gives "attendee/a1/badges".
        assertEquals("attendee/a1/badges", storage.badgesPath.value)
        // The answers fetch has to carry the attendee's token t1 as a Bearer header.
        assertTrue(server.requests().any { it.contains("/api/attendee/a1/answers") && it.contains("Bearer t1") })
        assertTrue(holds("Pelvalia.Registration", """{"isRegistered":true}"""))
        // The values come from the attendee seeded above: answer shirt=L and card v1.
        assertTrue(holds("Pelvalia.CustomAnswer", """{"key":"shirt","value":"L"}"""))
        assertTrue(holds("Pelvalia.VirtualAccessCard", """{"cardId":"v1"}"""))
        // Rebuilding the root layout inflates a new tab bar, so only a different instance (!==)
        // ends the wait.
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv).let { it != null && it !== tabBar } }
        assertNotSame(tabBar, activity.findViewById<BottomNavigationView>(R.id.tabbarBnv))
        // without a registration page shown, a device link presents one with its url
        link(server.registrationUrl("a2"))
        // No registration page is shown now, so the link has to create a new one rather than
        // reload one.
        waitFor { activity.shown<RegistrationFragment>()?.webView?.url != null }
        assertEquals(server.registrationUrl("a2"), activity.shown<RegistrationFragment>()!!.webView!!.url)
        server.stop()
    }
}
