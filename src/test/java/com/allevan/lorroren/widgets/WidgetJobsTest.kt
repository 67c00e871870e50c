package com.allevan.lorroren.widgets

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.links.LinksLayoutChangeListener
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import app.widget.WidgetProvider
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.lorroren.widgets.initializer.CardAdWidgetInitializer
import com.allevan.lorroren.widgets.ui.linkscollectionwidget.LinksCollectionWidgetLayout
import com.allevan.pelvalia.localstorage.Attendee
import com.allevan.pelvalia.localstorage.PelvaliaState
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import com.leap.punkrockbowling.R
import injection.DiHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The widget collection recipe of the bundled content: Home's "All widgets" link opens the
 * "widgets" collection, which shows its header and one widget of each kind the build has: the card
 * ad picks among its ads by their weights, the debug info shows the stored values it names.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun View.texts(): List<String> =
        all().flatMap { listOfNotNull((it as? TextView)?.text?.toString(), it.contentDescription?.toString()) }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Scrolls the shown collection through its widgets for a [layout] view showing [text]. */
    private fun scan(layout: String, text: String): View? {
        // the collection on top: a pushed one is added after the one under it
        val list = activity.window.decorView.all().lastOrNull { it.id == R.id.widgetCollectionRecyclerView } as RecyclerView?
            ?: return null
        list.scrollBy(0, -100_000)
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.javaClass.simpleName == layout && text in it.texts() }?.let { return it }
            if (!list.canScrollVertically(1)) return null
            list.scrollBy(0, list.height / 2)
        }
    }

    private fun find(layout: String, text: String): View? {
        waitFor { scan(layout, text) != null }
        return scan(layout, text)
    }

    @Test
    fun eachWidgetKindShowsWithItsTextConditionsFilterThemAndAButtonOpensItsRoute() {
        waitFor { activity.findViewById<View>(R.id.tabbarBnv) != null }
        // Home's Link widget opens the "widgets" collection
        find("LinkWidgetLayout", "All widgets")!!.performClick()
        // an account, for the account widgets
        val localStorage = DiHelper.unwrap(AppUtils2.getApp().resolve(LocalStorageResolver::class, Unit, ParametersHolder())) as LocalStorageResolver
        localStorage.scope.pelvaliaStorage().state.setValue(PelvaliaState(attendee = Attendee(firstName = "Ada")))
        val kinds = listOf(
            "ButtonWidgetLayout" to "A button",
            "TextWidgetLayout" to "A text",
            "TextWidgetLayout" to "Only on Android",
            "TitleSubtitleWidgetLayout" to "A subtitle",
            "ImageWidgetLayout" to "An image",
            "FullWidthImageWidgetLayout" to "Festival banner",
            "ImageWithLabelWidgetLayout" to "An image with a label",
            "TextOnImageWidgetLayout" to "A text on an image",
            "LinksCollectionWidgetLayout" to "A link of a collection",
            "ImageCollectionWidgetLayout" to "An image of a collection",
            // the ad of weight 1, never the one of weight 0
            "CardAdWidgetLayout" to "Festival banner",
            "BrameMexWidgetLayout" to "A counter",
            "LinkWidgetLayout" to "A link",
            "BrateDorLayout" to "Its subtitle",
            // the stored installation id; the attendee id of an unregistered device is stored blank
            "DebugInfoWidgetLayout" to "Debug: ${localStorage.installationStorage.installationId.value}\nAttendee: ",
            "AccountSummaryWidgetLayout" to "Ada",
            "AccountProfileWidgetLayout" to "First name: Ada",
            "UnregisteredAccountWidgetLayout" to "No account yet",
        )
        for ((layout, text) in kinds) assertNotNull("$layout \"$text\"", find(layout, text))
        // the Text widget whose condition set asks for iOS is left out, the one for Android shown
        assertNull(scan("TextWidgetLayout", "Only on iOS"))

        // a link as wide as its list leaves no room for a next one to peek: the links are not spaced
        val links = find("LinksCollectionWidgetLayout", "A link of a collection") as LinksCollectionWidgetLayout
        val linksList = links.binding.recyclerView
        linksList.layout(0, 0, linksList.getChildAt(0).width, linksList.height)
        links.spacingApplied = false
        LinksLayoutChangeListener(links).onLayoutChange(linksList, 0, 0, 0, 0, 0, 0, 0, 0)
        assertFalse(links.spacingApplied)

        // over many picks of the card ad the program registered, an ad of weight 0 never comes up, ads of 1 and 3 about so
        val cardAd = DiHelper.unwrap(AppUtils2.getApp().resolve(WidgetProvider::class, CardAdWidgetInitializer.cardAdKey, ParametersHolder())) as WidgetProvider
        fun picks(vararg weights: Pair<String, Int>): Map<String, Int> {
            val ads = weights.joinToString(",") { (image, weight) ->
                """{"image":"$image","weight":$weight,"accessibilityLabel":"$image","analytics":{"itemName":"ad","itemId":"$image"}}"""
            }
            val params = Json.parseToJsonElement("""{"ads":[$ads]}""")
            return (1..4000).groupingBy { cardAd.createWidgetLayout(params).toJsonElement().jsonObject["imageName"]!!.jsonPrimitive.content }.eachCount()
        }
        assertEquals(mapOf("home_banner.png" to 4000), picks("tab_home.png" to 0, "home_banner.png" to 10))
        val shares = picks("tab_home.png" to 1, "home_banner.png" to 3)
        assertTrue(shares.toString(), shares.getValue("tab_home.png") in 850..1150 && shares.getValue("home_banner.png") in 2850..3150)

        // the collection's header (Compose): its image at the ratio the content gives, half as high as wide
        val list = activity.window.decorView.all().last { it.id == R.id.widgetCollectionRecyclerView } as RecyclerView
        list.scrollBy(0, -100_000)
        waitFor { list.getChildAt(0)?.let { it.javaClass.simpleName == "WidgetCollectionHeaderView" && it.height > 0 } == true }
        assertEquals(list.getChildAt(0).width / 2.0, list.getChildAt(0).height.toDouble(), 1.0)
        // below the top bar, whose title is in the content's top bar colour (white)
        val bar = activity.window.decorView.all().last { it.id == R.id.backCloseButtonToolbar }
        assertEquals(bar.height, list.getChildAt(0).top)
        assertEquals(0xFFFFFFFF.toInt(), bar.all().filterIsInstance<TextView>().single { it.text == "All widgets" }.currentTextColor)

        // a tap on the Button widget opens its route
        find("ButtonWidgetLayout", "A button")!!.requireViewById<View>(R.id.widgetButton).performClick()
        waitFor { activity.findViewById<TextView>(R.id.sample_text) != null }
        assertEquals("Button tapped", activity.findViewById<TextView>(R.id.sample_text)?.text?.toString())

        // and a tap on a link of the Links collection opens the link's route
        activity.onBackPressedDispatcher.onBackPressed()
        find("LinksCollectionWidgetLayout", "A link of a collection")!!.requireViewById<View>(R.id.linkItemButton).performClick()
        waitFor { activity.findViewById<TextView>(R.id.sample_text)?.text?.toString() == "Links" }
        assertEquals("Links", activity.findViewById<TextView>(R.id.sample_text)?.text?.toString())

        // and taps on the Counter and Setting widgets open their routes
        for ((layout, text, note) in listOf(Triple("BrameMexWidgetLayout", "A counter", "Counter"), Triple("BrateDorLayout", "A setting", "Setting"))) {
            activity.onBackPressedDispatcher.onBackPressed()
            find(layout, text)!!.let { it.findViewById<View>(R.id.widgetContent) ?: it }.performClick()
            waitFor { activity.findViewById<TextView>(R.id.sample_text)?.text?.toString() == note }
            assertEquals(note, activity.findViewById<TextView>(R.id.sample_text)?.text?.toString())
        }

        // and a tap on an image of the Image collection opens the image's route
        activity.onBackPressedDispatcher.onBackPressed()
        val image = find("ImageCollectionWidgetLayout", "An image of a collection")!!.requireViewById<View>(R.id.imageCollectionItemCard).parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val time = SystemClock.uptimeMillis()
        image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitFor { activity.findViewById<TextView>(R.id.sample_text)?.text?.toString() == "Images" }
        assertEquals("Images", activity.findViewById<TextView>(R.id.sample_text)?.text?.toString())
    }
}
