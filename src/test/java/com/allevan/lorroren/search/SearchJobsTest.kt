/*
 * Opens the search screen with a deep link and checks the ordering of its results, fuzzy matching,
 * the empty state and the route a tapped row opens. It also builds SearchViewModel directly to
 * check which providers are skipped and how a provider's filtering predicate narrows the entries.
 * The entries come from the map locations' provider, which has two locations, so each check waits
 * for two entries before it compares counts.
 */
package com.allevan.lorroren.search

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.viewmodel.SearchViewModel
import com.allevan.app.MainActivity
import com.allevan.lorroren.search.logic.SearchProviderInfo
import com.allevan.lorroren.search.logic.SearchProviderKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor

/** The search link ("LorroRen.Search" over the map locations' provider) as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    /**
     * Measures and lays the list out at a fixed 1080×1920 so RecyclerView binds its children;
     * without this, childCount can stay 0.
     */
    private fun RecyclerView.titles(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it).requireViewById<TextView>(R.id.search_item_title).text.toString() }
    }

    @Test
    fun allEntriesByTitleThenTheBestFuzzyMatchFirstAndATapOpensItsRoute() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("kiba://search"))).setup()
        val activity = controller.get()
        // With an empty query, every entry of the provider is listed.
        waitFor { (activity.findViewById<RecyclerView>(R.id.search_results)?.adapter?.itemCount ?: 0) == 2 }
        val results = { activity.requireViewById<RecyclerView>(R.id.search_results) }
        // With no query, entries are in title order.
        assertEquals(listOf("Main Stage", "Side Stage"), results().titles())

        val query = activity.requireViewById<EditText>(R.id.search_query)
        // A query missing a letter still ranks Side Stage first.
        query.setText("side stag")
        waitFor { results().titles().firstOrNull() == "Side Stage" }
        assertEquals("Side Stage", results().titles().first())

        // A query that matches nothing leaves the adapter empty and shows the empty view.
        query.setText("qqqqqqqq")
        waitFor { results().adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.search_empty).visibility)

        query.setText("")
        waitFor { results().adapter!!.itemCount == 2 }
        // Called only for its layout pass, so that child 1 exists before it is clicked.
        results().titles()
        results().getChildAt(1).performClick()
        waitFor { activity.findViewById<TextView>(R.id.sample_text) != null }
        // The tapped row's route shows the location's id.
        assertEquals("side-stage", activity.requireViewById<TextView>(R.id.sample_text).text.toString())
    }

    @Test
    fun providersWithoutParamsWithUndecodableParamsOrUnboundAreSkipped() {
        val locations = SearchProviderKey("Maps.Locations")
        val good = SearchProviderInfo(locations, JsonObject(mapOf("onTap" to JsonPrimitive("kiba://note?text={id}"))))
        // Waits until the good provider alone yields both entries, so the next check compares
        // against loaded data.
        waitFor { SearchViewModel(listOf(good)).searchEntries.size == 2 }
        val providers = listOf(
            SearchProviderInfo(locations, null),
            SearchProviderInfo(locations, JsonObject(emptyMap())),
            SearchProviderInfo(SearchProviderKey("No.Such.Provider"), JsonObject(emptyMap())),
            good,
        )
        // The null params, the empty params and the unknown key are all skipped; only the good
        // provider contributes, and its {id} template fills each route.
        assertEquals(listOf("main-stage", "side-stage"), SearchViewModel(providers).searchEntries.map { it.viewData.routeLink.substringAfter("text=") })
    }

    @Test
    fun aProvidersFilteringPredicateKeepsTheTaggedEntriesAndAnUntestableWhereLetsAllPass() {
        // Counts the entries of one provider whose params carry the given predicate.
        fun count(predicate: String): Int = SearchViewModel(listOf(SearchProviderInfo(SearchProviderKey("Maps.Locations"),
            Json.parseToJsonElement("""{"onTap":"x","predicate":$predicate}""")))).searchEntries.size
        waitFor { count("""{"tag":"stage"}""") == 2 }
        assertEquals(2, count("""{"tag":"stage"}"""))
        assertEquals(0, count("""{"tag":"food"}"""))
        // An AND with a tag no location has keeps nothing, whatever the where clause.
        assertEquals(0, count("""{"operator":"and","predicates":[{"tag":"food"},{"where":"1"}]}"""))
        // The where "1" cannot be tested in memory and lets everything pass, so the OR keeps both
        // entries.
        assertEquals(2, count("""{"operator":"or","predicates":[{"tag":"food"},{"where":"1"}]}"""))
        // An empty predicate list filters nothing.
        assertEquals(2, count("""{"predicates":[]}"""))
    }
}
