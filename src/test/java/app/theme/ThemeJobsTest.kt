package app.theme

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allevan.app.MainActivity
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBarView
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor
import textspans.CustomTypefaceSpan

/**
 * The content's colours (LorroRen.Color) and text styles (LorroRen.TextStyle: a key path's
 * override, else the default of the text's kind) reach the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeJobsTest {

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The font family and the size (sp) a text is shown in. */
    private fun TextView.font() = shadowOf(typeface).fontDescription.familyName to textSize / resources.displayMetrics.scaledDensity

    @Test
    fun theTabBarTheTopBarTitleTheFilterBarAndATextTakeTheContentsColoursAndTextStyles() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)?.menu?.size() ?: 0 > 0 }
        val bar = activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)!!
        assertEquals(0xFF1A1A1A.toInt(), (bar.background as ColorDrawable).color)
        // the selected item's label in the selected item colour, the others' in the item colour
        val label = { index: Int -> activity.findViewById<View>(bar.menu.getItem(index).itemId)!!.findViewById<TextView>(com.google.android.material.R.id.smallLabel)!!.currentTextColor }
        assertEquals(listOf(0xFFE53935.toInt(), 0xFF9E9E9E.toInt()), listOf(label(0), label(1)))
        val paint = TextPaint()
        val title = bar.menu.getItem(1).title as Spanned
        val fonts = title.getSpans(0, title.length, CustomTypefaceSpan::class.java).map { it.updateDrawState(paint); shadowOf(paint.typeface).fontDescription.familyName }
        assertEquals(setOf("serif"), fonts.toSet())

        val shown = { activity.window.decorView.all().filter { it.isShown }.filterIsInstance<TextView>() }
        waitFor { shown().any { it.parent is KibaToolbar && it.text == "Home" } && activity.findViewById<TextView>(R.id.widgetText) != null }
        // the override at app > topBar > title, at a title's size
        assertEquals("monospace" to 16f, shown().first { it.parent is KibaToolbar && it.text == "Home" }.font())
        // no override at app > text: the recipe's default of body text
        assertEquals("serif" to 16f, activity.findViewById<TextView>(R.id.widgetText)!!.font())

        activity.findViewById<View>(bar.menu.getItem(1).itemId)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.scheduleMyScheduleButton)?.isShown == true && shown().any { it.text == "Genre \u25BE" } }
        // the override at app > filters > filter > name, for the bar's filters and its My Schedule toggle
        assertEquals("cursive" to 14f, shown().first { it.text == "Genre \u25BE" && it.parent.parent.parent is FilteringBarView }.font())
        assertEquals("cursive" to 14f, activity.findViewById<TextView>(R.id.scheduleMyScheduleButton)!!.font())
    }
}
