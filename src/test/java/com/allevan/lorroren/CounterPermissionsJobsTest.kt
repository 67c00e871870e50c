/*
 * Both tests resolve objects from the running app. The first stores one favorite location and
 * reads it back through the counter bound to a key, and checks that an unknown key yields no
 * counter. The second shows the permission manager's settings panel twice, taps a different button
 * each time and collects each answer into one list. The order of the answers in that list follows
 * the order of the taps.
 */
package com.allevan.lorroren

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.lists.FilterableList
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.lorroren.counter.Counter
import com.allevan.lorroren.counter.CounterResolver
import com.allevan.lorroren.filtering.FilteringPredicate
import injection.DiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import permissions.PermissionManager
import permissions.SettingsPanelConfig
import store.StoredListStore
import testsupport.waitFor

/** Counters by key through the app's CounterResolver; the settings panel of the permission manager. */
@RunWith(RobolectricTestRunner::class)
class CounterPermissionsJobsTest {

    /**
     * The qualifier defaults to Unit; the stored-list lookup passes a list name instead.
     */
    private fun <T : Any> get(type: Class<T>, qualifier: Any = Unit): T =
        type.cast(DiHelper.unwrap(AppUtils2.getApp().resolve(type.kotlin, qualifier, ParametersHolder())))

    /**
     * An AND over no predicates, which the test expects to match the one stored location.
     */
    private val everything = FilteringPredicate.Compound(FilteringPredicate.Operator.AND, emptyList())

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aBoundCounterCountsAndAnUnknownKeyGivesNoCounter() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        (get(StoredListStore::class.java, "myLocations") as StoredListStore<String>).addFavorite(FilterableList.ItemIdentified { "main-stage" })
        val counters = get(CounterResolver::class.java)
        // The !! fails the test if nothing is bound to this key.
        val myLocations = counters.resolve(Counter.Key("Map.Counter.MyLocations", 1), null)!!
        // count suspends, so it runs in runBlocking: 1 for everything, 0 for the "food" tag, which
        // the stored location does not carry.
        assertEquals(1, runBlocking { myLocations.count(everything) })
        assertEquals(0, runBlocking { myLocations.count(FilteringPredicate.Tag("food")) })
        // An unbound key gives null rather than an exception.
        assertNull(counters.resolve(Counter.Key("No.Such.Counter", 1), null))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theSettingsPanelOpensTheSettingsScreenOrAnswersNoWhenDeclined() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        // Without a registered ResolveInfo the settings intent would resolve to no activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppInfo" } })
        val manager = get(PermissionManager::class.java)
        // The panel's title, message and button texts, then the intent to start.
        val panel = SettingsPanelConfig("Allow access", "Open the settings", "Settings", "Not now", settings)
        // Both asks append here, so the second answer lands at index 1.
        val answers = ArrayList<Boolean>()
        // Launches requestPermissions on the main dispatcher and records the first answer of its
        // flow. It waits for the dialog to show, then clicks the given button.
        fun ask(button: Int) {
            CoroutineScope(Dispatchers.Main).launch { answers.add((manager.requestPermissions(panel) as Flow<Boolean>).first()) }
            waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.getButton(button).performClick()
        }

        // Declining answers false without starting any activity.
        ask(AlertDialog.BUTTON_NEGATIVE)
        waitFor { answers.size == 1 }
        assertEquals(listOf(false), answers)

        // Accepting starts the settings intent for a result, and the answer arrives only after
        // that result is delivered.
        ask(AlertDialog.BUTTON_POSITIVE)
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.action)
        // The answer is true even though the settings screen returns RESULT_CANCELED.
        shadowOf(activity).receiveResult(opened.intent, android.app.Activity.RESULT_CANCELED, null)
        waitFor { answers.size == 2 }
        assertEquals(listOf(false, true), answers)
    }
}
