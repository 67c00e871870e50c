package com.allevan.event

import android.Manifest
import android.content.Intent
import android.view.MotionEvent
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.support.ModuleSorterHolder
import com.allevan.event.scheduleItem.EventServices
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor

/**
 * A schedule item added to My Schedule: its reminder, then its detail through the item route, the
 * links of its description opening on a tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // room for a whole day's list
class ScheduleItemJobsTest {

    @Test
    fun theFirstAddOpensTheRemindersWhoseDefaultScheduleTheReminderAndAnItemOpensItsDetail() = with(Screen) {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Android creates the manifest's providers (androidx.startup's WorkManager) before the app,
        // Robolectric only when asked: then the reminders start as the app started them.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        EventServices.start(ModuleSorterHolder.resolver())
        val activity = launch()
        activity.openSchedule()
        activity.favorite("The Paper Lanterns")
        waitFor { activity.findViewById<android.view.View>(R.id.remindersRadioGroup) != null }
        val work = { WorkManager.getInstance(application).getWorkInfosByTag("tag.scheduleReminders").get().filter { it.state == WorkInfo.State.ENQUEUED } }
        waitFor { work().isNotEmpty() }
        assertEquals(1, work().size)

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.texts(R.id.schedule_item_cardview_title).size == 2 }
        activity.card("Static Orchard").performClick()
        waitFor { activity.texts(R.id.detail_title) == listOf("Static Orchard") }
        assertEquals(listOf("Static Orchard"), activity.texts(R.id.detail_title))
        assertEquals(listOf("Sat 19:30 – 20:30 · Side Stage"), activity.texts(R.id.detail_row_info))

        // the description's link (HTML) opens on a tap
        val description = activity.views().first { it.id == R.id.detail_description } as TextView
        assertEquals("The band's page", description.text.toString())
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            description.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, description.totalPaddingLeft + 1f, description.totalPaddingTop + 1f, 0))
        }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/static-orchard", opened?.action to opened?.dataString)
    }
}
