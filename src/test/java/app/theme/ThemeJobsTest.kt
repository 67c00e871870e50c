package app.theme

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.TextPaint
import com.allevan.app.MainActivity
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

/** The content's colours (LorroRen.Color) and text styles (LorroRen.TextStyle) reach the screen. */
@RunWith(RobolectricTestRunner::class)
class ThemeJobsTest {

    @Test
    fun theTabBarTakesTheContentsColoursAndTextStyle() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)?.menu?.size() ?: 0 > 0 }
        val bar = activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)!!
        assertEquals(0xFF1A1A1A.toInt(), (bar.background as ColorDrawable).color)
        assertEquals(0xFFE53935.toInt(), bar.itemTextColor!!.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
        val paint = TextPaint()
        val title = bar.menu.getItem(1).title as Spanned
        val fonts = title.getSpans(0, title.length, CustomTypefaceSpan::class.java).map { it.updateDrawState(paint); shadowOf(paint.typeface).fontDescription.familyName }
        assertEquals(setOf("serif"), fonts.toSet())
    }
}
