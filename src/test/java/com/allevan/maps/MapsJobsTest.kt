package com.allevan.maps

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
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
import store.StoredListStore
import testsupport.waitFor

private fun myLocations(): Set<*> = (DiHelper.unwrap(AppUtils2.getApp().resolve(
    StoredListStore::class, "myLocations", ParametersHolder())) as StoredListStore<*>).favoriteIds

/** The maps of the bundled content: the Map tab's pins, a pin's link to a location detail, and My Locations. */
@RunWith(RobolectricTestRunner::class)
class MapsJobsTest {

    private fun MainActivity.openTab(title: String) {
        waitFor { findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        val menu = findViewById<BottomNavigationView>(R.id.tabbarBnv)!!.menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title }
        findViewById<View>(item.itemId)!!.performClick()
    }

    @Test
    fun theMapPinsOpenTheirLinkToALocationDetailThatAddsAndRemovesItFromMyLocations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openTab("Map")
        var map: GoogleMap? = null
        waitFor { activity.findViewById<MapView>(R.id.maps_geo_map_view)?.getMapAsync { map = it }; map?.markers?.size == 2 }
        // the content's initial camera, then a pin per point feature
        assertEquals(LatLng(36.1700, -115.1500) to 16f, map!!.cameraPosition.let { it.target to it.zoom })
        val markers = map!!.markers
        assertEquals(listOf(LatLng(36.1705, -115.1510), LatLng(36.1695, -115.1490)), markers.map { it.position })

        assertTrue(map!!.a.clickMarker(markers[0].delegate))
        fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
        waitFor { text(R.id.maps_location_detail_title) == "Main Stage" }
        assertEquals("Main Stage", text(R.id.maps_location_detail_title))
        assertEquals("Add to My Locations", text(R.id.maps_location_detail_favorite))

        activity.findViewById<Button>(R.id.maps_location_detail_favorite)!!.performClick()
        waitFor { text(R.id.maps_location_detail_favorite) == "Remove from My Locations" }
        assertEquals(setOf("main-stage"), myLocations())
        activity.findViewById<Button>(R.id.maps_location_detail_favorite)!!.performClick()
        waitFor { text(R.id.maps_location_detail_favorite) == "Add to My Locations" }
        assertEquals(emptySet<String>(), myLocations())
    }
}

/** The locations list (a link of the content): the maps' locations by order, and a star that adds one to My Locations, the only ones shown on demand. */
@RunWith(RobolectricTestRunner::class)
class LocationsListTest {

    @Test
    fun theLocationsListShowsTheMapsLocationsInOrderAndCanShowOnlyMyLocations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kiba://locations"))).setup().get()
        fun cards() = activity.findViewById<RecyclerView>(R.id.event_list_recycler)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        fun names() = cards().mapNotNull { it.findViewById<TextView>(R.id.list_card_name)?.text?.toString() }
        waitFor { names().size == 2 }
        assertEquals(listOf("Main Stage", "Side Stage"), names())

        cards()[1].findViewById<View>(R.id.list_card_favorite)!!.performClick()
        waitFor { myLocations().isNotEmpty() }
        assertEquals(setOf("side-stage"), myLocations())
        activity.findViewById<CompoundButton>(R.id.event_list_favorites)!!.isChecked = true
        waitFor { names().size == 1 }
        assertEquals(listOf("Side Stage"), names())
    }
}
