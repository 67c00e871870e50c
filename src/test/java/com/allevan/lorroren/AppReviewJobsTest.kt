/*
 * Resolves the ConditionSetEvaluator and Json from the running app and evaluates one named
 * condition. It must hold before the review link and stop holding after the link is delivered to
 * the running activity.
 */
package com.allevan.lorroren

import android.content.Intent
import android.net.Uri
import app.conditions.ConditionSetEvaluator
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.core.conditions.ConditionSet
import injection.DiHelper
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor

/** The review link runs RequestAppReviewCommand; once the store answers, LorroRen.CanRequestAppReview no longer holds. */
@RunWith(RobolectricTestRunner::class)
class AppReviewJobsTest {

    /**
     * Class.cast throws if the resolved object is not of the requested type.
     */
    private fun <T : Any> get(type: Class<T>): T = type.cast(DiHelper.unwrap(AppUtils2.getApp().resolve(type.kotlin, Unit, ParametersHolder())))

    /**
     * The predicate "c" names the only condition; its fallback is false.
     */
    private fun canRequestReview(): Boolean = get(ConditionSetEvaluator::class.java).evaluate(get(Json::class.java).decodeFromString(ConditionSet.serializer(),
        """{"predicate":"c","conditions":{"c":{"key":{"name":"LorroRen.CanRequestAppReview","version":1},"params":{},"fallback":false}}}"""))

    @Test
    fun aReviewRequestedFromItsLinkIsRecordedForThisVersion() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(canRequestReview())
        // newIntent delivers the link to the activity that is already running instead of starting
        // another.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://review")))
        waitFor { !canRequestReview() }
        assertFalse(canRequestReview())
    }
}
