/*
 * The activity starts with the welcome link, which shows the ad page. Closing the ad leads to the
 * main action card, whose main button records the card's page as completed; completion is read
 * back through a PageCompletion condition. The Navigator's showOnce then shows a note route the
 * first time and nothing the second. Every step waits with waitFor for its view or condition
 * before asserting.
 */
package com.allevan.lorroren

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import app.conditions.ConditionSetEvaluator
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.core.conditions.ConditionSet
import com.leap.punkrockbowling.R
import injection.DiHelper
import kotlinx.serialization.json.Json
import java.time.Duration
import onboarding.Navigator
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

/** An onboarding flow of an ad page and a main action card, opened by its link; a route shown once. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {

    /**
     * Class.cast throws if the resolved object is not of the requested type.
     */
    private fun <T : Any> get(type: Class<T>): T = type.cast(DiHelper.unwrap(AppUtils2.getApp().resolve(type.kotlin, Unit, ParametersHolder())))

    /**
     * Holds when the page with this id is recorded as completed; the fallback is false.
     */
    private fun completed(pageId: String): Boolean = get(ConditionSetEvaluator::class.java).evaluate(get(Json::class.java).decodeFromString(ConditionSet.serializer(),
        """{"predicate":"c","conditions":{"c":{"key":{"name":"LorroRen.Onboarding.PageCompletion","version":1},"params":{"pageId":"$pageId","completed":true},"fallback":false}}}"""))

    @Test
    fun theAdPageThenTheMainActionCardCompleteTheFlowAndShowOnceShowsARouteOnlyTheFirstTime() {
        // The link is part of the launch intent, so the flow opens at start without a later
        // newIntent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("kiba://welcome"))).setup()
        val activity = controller.get()
        // The ad counts as shown once its image has a drawable.
        waitFor { activity.findViewById<ImageView>(R.id.ivAdOnboarding)?.drawable != null }
        assertEquals("Festival banner", activity.requireViewById<ImageView>(R.id.ivAdOnboarding).contentDescription?.toString())
        // past the close button's double-tap guard, short of the ad's own 5 s timer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Closing the ad leads to the main action card.
        activity.requireViewById<android.view.View>(R.id.fabCloseAdOnboarding).performClick()

        waitFor { activity.findViewById<TextView>(R.id.main_action_card_title) != null }
        assertEquals("Welcome", activity.requireViewById<TextView>(R.id.main_action_card_title).text.toString())
        // The card must not be completed before its button is tapped.
        assertFalse(completed("card"))
        activity.requireViewById<android.view.View>(R.id.main_action_card_main_button).performClick()
        waitFor { completed("card") }
        assertTrue(completed("card"))

        // The first showOnce opens the note with the link's text, "Once".
        val navigator = get(Navigator::class.java)
        navigator.showOnce(activity, "kiba://note?text=Once")
        waitFor { activity.findViewById<TextView>(R.id.sample_text) != null }
        assertEquals("Once", activity.requireViewById<TextView>(R.id.sample_text).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        // The note must be closed before the second call, so its sample_text cannot be mistaken
        // for a new screen.
        waitFor { activity.findViewById<TextView>(R.id.sample_text) == null }
        navigator.showOnce(activity, "kiba://note?text=Twice")
        // This wait has to run out without the view ever appearing, so the assertion relies on
        // waitFor returning rather than failing when its condition never holds.
        waitFor { activity.findViewById<TextView>(R.id.sample_text) != null }
        assertNull(activity.findViewById<TextView>(R.id.sample_text))
    }
}
