/*
 * Checks the Map tab's pins and labels, pin selection and the location detail it opens, a map
 * built straight from params with showAll, and the locations list deep link. myLocations() reads
 * the favourite ids from the "myLocations" stored list store in the container, so the detail
 * button and the list's star can both be checked against the same store. NATIVE graphics mode
 * makes the marker bitmaps hold real pixels, which the colour checks read.
 */
package com.allevan.maps

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.geomap.ui.MapConstants
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.maps.geomap.GeoMapFeature
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import injection.DiHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import store.StoredListStore
import testsupport.waitFor
import kotlin.math.ceil
import kotlinx.serialization.json.Json

/**
 * The store is resolved by its "myLocations" key, and its element type is left as a star
 * projection because only the ids are compared.
 */
private fun myLocations(): Set<*> = (DiHelper.unwrap(AppUtils2.getApp().resolve(
    StoredListStore::class, "myLocations", ParametersHolder())) as StoredListStore<*>).favoriteIds

/** The maps of the bundled content: the Map tab's pins and labels, a pin's selection and its link to a location detail, and My Locations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapsJobsTest {

    /**
     * Clicks the bottom-bar item whose title matches; first() throws if none does.
     */
    private fun MainActivity.openTab(title: String) {
        waitFor { findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        val menu = findViewById<BottomNavigationView>(R.id.tabbarBnv)!!.menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title }
        findViewById<View>(item.itemId)!!.performClick()
    }

    @Test
    fun theMapPinsShowTheirStyleAndLabelAndATappedPinIsSelectedAndOpensItsLocationDetailThatAddsItToMyLocations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab("Map")
        var map: GoogleMap? = null
        // Asks again for the map on each poll until the callback has set it and four markers
        // exist: a pin and a label for each of the two points.
        waitFor { activity.findViewById<MapView>(R.id.maps_geo_map_view)?.getMapAsync { map = it }; map?.markers?.size == 4 }
        // the content's initial camera, then per point feature a pin (centred) and its label (under it)
        assertEquals(LatLng(36.1700, -115.1500) to 16f, map!!.cameraPosition.let { it.target to it.zoom })
        // The two point features' positions, used to sort both pins and labels into the content's
        // order.
        val points = listOf(LatLng(36.1705, -115.1510), LatLng(36.1695, -115.1490))
        // Pins are anchored at their vertical centre (0.5) and labels at their top (0), which is
        // how the two kinds are told apart.
        fun pins() = map!!.markers.filter { it.delegate.anchorV == 0.5f }.sortedBy { points.indexOf(it.position) }
        fun pinSizes() = pins().map { it.delegate.icon.bitmap.width }
        val labels = map!!.markers.filter { it.delegate.anchorV == 0f }.sortedBy { points.indexOf(it.position) }
        assertEquals(points, pins().map { it.position })
        assertEquals(points, labels.map { it.position })

        // the style's shape and colours: a white ring, the marker colour, the glyph (an icon, or a dot) in the glyph colour
        val (main, side) = pins().map { it.delegate.icon.bitmap }
        // Both pins are 46 px wide when unselected.
        assertEquals(listOf(46, 46), pinSizes())
        // Sampled along the middle row (y 23): x 4 hits the ring, x 10 the marker colour and x 23
        // the glyph at the centre.
        assertEquals(listOf(Color.WHITE, 0xFF1E88E5.toInt(), 0xFFFFEB3B.toInt()), listOf(main.getPixel(4, 23), main.getPixel(10, 23), main.getPixel(23, 23)))
        // The side pin's centre is white, which is its glyph colour.
        assertEquals(listOf(Color.WHITE, 0xFF43A047.toInt(), Color.WHITE), listOf(side.getPixel(4, 23), side.getPixel(10, 23), side.getPixel(23, 23)))
        // the content's label, localized, as wide as its text
        val text = Paint().apply { typeface = MapConstants.defaultTypeface; textSize = 12f }
        // Each label's width is the ceiling of its text measured at 12 with the default typeface.
        assertEquals(listOf("Main Stage", "Side Stage").map { ceil(text.measureText(it)).toInt() }, labels.map { it.delegate.icon.bitmap.width })

        // a tapped pin is selected (drawn twice as large), the one selected before is not
        assertTrue(map!!.a.clickMarker(pins()[1].delegate))
        waitFor { pinSizes() == listOf(46, 92) }
        assertEquals(listOf(46, 92), pinSizes())
        // Selecting the first pin enlarges it and returns the second to 46.
        assertTrue(map!!.a.clickMarker(pins()[0].delegate))
        waitFor { pinSizes() == listOf(92, 46) }
        assertEquals(listOf(92, 46), pinSizes())

        // and opens its location
        fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
        // The pin tapped last is Main Stage, so its detail is the one shown.
        waitFor { text(R.id.maps_location_detail_title) == "Main Stage" }
        assertEquals("Main Stage", text(R.id.maps_location_detail_title))
        assertEquals("Add to My Locations", text(R.id.maps_location_detail_favorite))

        // The first tap adds the location and the button's text flips; the second tap removes it
        // again.
        activity.findViewById<Button>(R.id.maps_location_detail_favorite)!!.performClick()
        waitFor { text(R.id.maps_location_detail_favorite) == "Remove from My Locations" }
        assertEquals(setOf("main-stage"), myLocations())
        activity.findViewById<Button>(R.id.maps_location_detail_favorite)!!.performClick()
        waitFor { text(R.id.maps_location_detail_favorite) == "Add to My Locations" }
        assertEquals(emptySet<String>(), myLocations())
    }

    @Test
    fun aMapThatShowsAllItsPaddingPointsOpensCentredOnThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Builds the feature's fragment straight from params. The padding holds two [lng, lat]
        // corners whose midpoint is (36.1690+36.1710)/2 = 36.1700 and (-115.1520-115.1480)/2 =
        // -115.1500.
        val feature = GeoMapFeature()
        val params = """{"title":"Map","analytics":{"screenName":"Map"},"data":{"features":[]},"camera":{"showAll":true,
            "padding":[[-115.1520,36.1690],[-115.1480,36.1710]],"initialCamera":{"center":[0,0],"zoom":3}}}"""
        val fragment = feature.createFragmentFromParams(feature.parseParams(Json.parseToJsonElement(params)))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        var map: GoogleMap? = null
        // A zoom above the initial 3 shows that the camera has moved off its initial position to
        // fit the points.
        waitFor { fragment.view?.findViewById<MapView>(R.id.maps_geo_map_view)?.getMapAsync { map = it }; map?.cameraPosition?.zoom?.let { it > 3f } == true }
        assertEquals(LatLng(36.1700, -115.1500), map!!.cameraPosition.target)
    }
}

/** The locations list (a link of the content): the maps' locations by order, and a star that adds one to My Locations, the only ones shown on demand. */
@RunWith(RobolectricTestRunner::class)
class LocationsListTest {

    /**
     * The locations deep link lists the maps' two locations, and its favourites toggle narrows the
     * list to the starred ones.
     */
    @Test
    fun theLocationsListShowsTheMapsLocationsInOrderAndCanShowOnlyMyLocations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kiba://locations"))).setup().get()
        fun cards() = activity.findViewById<RecyclerView>(R.id.event_list_recycler)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        fun names() = cards().mapNotNull { it.findViewById<TextView>(R.id.list_card_name)?.text?.toString() }
        waitFor { names().size == 2 }
        assertEquals(listOf("Main Stage", "Side Stage"), names())

        // Stars the second card, so only side-stage is stored.
        cards()[1].findViewById<View>(R.id.list_card_favorite)!!.performClick()
        waitFor { myLocations().isNotEmpty() }
        assertEquals(setOf("side-stage"), myLocations())
        // Checking the favourites toggle leaves only the stored location in the list.
        activity.findViewById<CompoundButton>(R.id.event_list_favorites)!!.isChecked = true
        waitFor { names().size == 1 }
        assertEquals(listOf("Side Stage"), names())
    }
}
