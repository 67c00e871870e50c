/*
 * Builds MainActivity once per test through a lazy controller and exercises its navigation. It
 * checks that the loading overlay is gone once the tab bar shows. It pushes the sample feature
 * through the NavigationRouter from the innermost visible fragment and checks that the feature
 * survives pause, resume and recreation. Back must then pop the feature to the tab bar first and
 * finish the activity only on the second press.
 */
package app.main

import android.os.Looper
import android.view.View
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor
import kotlin.reflect.KClass

/** The main screen from the app's start: its loading overlay, its navigation through pause, resume and recreation, and back through the controllers. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    /**
     * Class.cast checks the type at runtime, so a wrongly bound type fails here with
     * ClassCastException.
     */
    private fun <T : Any> get(type: KClass<T>): T =
        type.java.cast(DiHelper.unwrap(AppUtils2.getApp().resolve(type, Unit, ParametersHolder())))

    /**
     * Routes are decoded with the app's own Json instance from DI, so they parse as they would in
     * the app.
     */
    private fun route(text: String) = get(Json::class).decodeFromString(Route.serializer(), text)

    private val sample = """{"key":{"name":"LorroRen.Sample","version":1},"params":{"text":"Gates","imageName":"tab_home.png"}}"""

    /**
     * lazy keeps a single controller, so start() and the later pause, resume and recreate all act
     * on it.
     */
    private val launch = lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    private fun start(): MainActivity {
        val activity = launch.value.get()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        return activity
    }

    /** The innermost fragment shown: where a tab's screen would navigate from. */
    private fun shown(activity: MainActivity): Fragment {
        // Starts at the primary navigation fragment and descends through the last visible child at
        // each level, returning at the first level with no visible child.
        var fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        while (true) fragment = fragment.childFragmentManager.fragments.lastOrNull { it.isVisible } ?: return fragment
    }

    private fun MainActivity.sampleText(): String? = findViewById<TextView>(R.id.sample_text)?.text?.toString()

    @Test
    fun theLoadingOverlayHidesAPushedFeatureOutlivesPauseAndRecreationAndBackPopsItBeforeLeaving() {
        val activity = start()
        assertEquals(View.GONE, activity.loadingBinding.value.root.visibility)
        get(NavigationRouter::class).navigate(route("""{"mode":"push","feature":$sample}"""), shown(activity))
        waitFor { activity.sampleText() != null }
        launch.value.pause().resume()
        // Twenty rounds of idling with 50 ms sleeps, about one second, give any asynchronous work
        // after resume the chance to drop the feature before the text is checked again.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals("Gates", activity.sampleText())

        // recreate() yields a new activity instance, so every lookup from here goes through
        // recreated.
        val recreated = launch.value.recreate().get()
        waitFor { recreated.sampleText() != null }
        assertEquals("Gates", recreated.sampleText())
        // The first back pops the pushed feature and the tab bar returns with the activity still
        // running; the second back finishes it.
        recreated.onBackPressedDispatcher.onBackPressed()
        waitFor { recreated.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        assertNull(recreated.sampleText())
        assertFalse(recreated.isFinishing)
        recreated.onBackPressedDispatcher.onBackPressed()
        assertTrue(recreated.isFinishing)
    }
}
