package app.main

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.navigation.route.Route
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import injection.DiHelper
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testsupport.waitFor
import kotlin.reflect.KClass

/**
 * The router from the app's start: a route link presents its feature in a bottom sheet (a push from
 * inside it shows in the sheet, back goes back there), an external route opens the browser, a feature that can't be made
 * is reported as unavailable, a command nothing handles is logged.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationJobsTest {

    private fun <T : Any> get(type: KClass<T>): T =
        type.java.cast(DiHelper.unwrap(AppUtils2.getApp().resolve(type, Unit, ParametersHolder())))

    private fun route(text: String) = get(Json::class).decodeFromString(Route.serializer(), text)

    /** The innermost fragment shown: where a tab's screen would navigate from. */
    private fun shown(activity: MainActivity): Fragment {
        var fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        while (true) fragment = fragment.childFragmentManager.fragments.lastOrNull { it.isVisible } ?: return fragment
    }

    private fun fragments(f: List<Fragment>): List<Fragment> = f + f.filter { it.isAdded }.flatMap { fragments(it.childFragmentManager.fragments) }

    @Test
    fun aRouteLinkPresentsItsFeatureInASheetThatPushesShowInAndARouteThatCantBeFollowedIsReported() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        val activity = controller.get()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        get(NavigationRouter::class).navigate("sheet", shown(activity), mapOf("text" to "Lost and found"))
        waitFor { fragments(activity.supportFragmentManager.fragments).any { it is app.fragment.base.BottomSheetContainerFragment } }
        val sheet = fragments(activity.supportFragmentManager.fragments).first { it is app.fragment.base.BottomSheetContainerFragment } as androidx.fragment.app.DialogFragment
        waitFor { sheet.dialog?.findViewById<TextView>(R.id.sample_text) != null }
        assertEquals("Lost and found", sheet.dialog!!.findViewById<TextView>(R.id.sample_text)!!.text.toString())

        // a push from inside the sheet shows in the sheet, in front
        get(NavigationRouter::class).navigate("note", sheet.childFragmentManager.fragments.single(), mapOf("text" to "Keys found"))
        waitFor { sheet.dialog!!.findViewById<TextView>(R.id.sample_text)?.text?.toString() == "Keys found" }
        assertEquals("Keys found", sheet.dialog!!.findViewById<TextView>(R.id.sample_text)!!.text.toString())
        assertTrue(sheet.dialog!!.isShowing)
        // back inside the sheet shows its first screen again, a second back closes it
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { sheet.dialog!!.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back()
        waitFor { sheet.dialog!!.findViewById<TextView>(R.id.sample_text)?.text?.toString() == "Lost and found" }
        assertTrue(sheet.dialog!!.isShowing)
        back()
        waitFor { !sheet.isAdded }
        assertFalse(sheet.isAdded)

        get(NavigationRouter::class).navigate(route("""{"mode":"external","url":"http://127.0.0.1:8791/faq"}"""), shown(activity))
        var intent: Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals("http://127.0.0.1:8791/faq", intent!!.dataString)

        // a feature that can't be made is reported as unavailable, as the tab bar does: its params
        // missing, its key known to no module, or the evribex link while no attendee id is stored for its URL
        fun alertTitle() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
        val links = listOf(
            { get(NavigationRouter::class).navigate(route("""{"mode":"push","feature":{"key":{"name":"LorroRen.Sample","version":1}}}"""), shown(activity)) },
            { get(NavigationRouter::class).navigate(route("""{"mode":"push","feature":{"key":{"name":"LorroRen.Nowhere","version":1}}}"""), shown(activity)) },
            { controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://evribex"))) },
        )
        for (link in links) {
            link()
            waitFor { alertTitle() != null }
            assertEquals("Not available", alertTitle())
            ShadowDialog.getLatestDialog().dismiss()
        }

        // a command nothing handles is logged, and nothing else happens
        get(NavigationRouter::class).navigate(route("""{"mode":"execute","command":{"key":{"name":"LorroRen.Nothing","version":1}}}"""), shown(activity))
        waitFor { ShadowLog.getLogs().any { "LorroRen.Nothing" in it.msg && "Navigate" !in it.msg } }
        assertTrue(ShadowLog.getLogs().any { "LorroRen.Nothing" in it.msg && "Navigate" !in it.msg })
        assertFalse(activity.isFinishing)
    }
}
