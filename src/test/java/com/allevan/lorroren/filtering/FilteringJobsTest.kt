/*
 * Checks the filtering handler that the app's container builds for the favourites mode. It decodes
 * a FilteringInfo with a list predicate and one checkbox filter whose options are joined by "or".
 * The test taps both options through the selector data, checks the SQL WHERE clause and the
 * in-memory predicate, and then clears the filter. The handler's state is shared between the
 * selector's callbacks and currentSelection(), so the order of taps and checks matters.
 */
package com.allevan.lorroren.filtering

import app.support.AppUtils2
import binding.ParametersHolder
import filtering2.FilterSelectorData
import injection.DiHelper
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A list's filtering handler from the container: the filter selector's taps narrow its state, its clear tap widens it again. */
@RunWith(RobolectricTestRunner::class)
class FilteringJobsTest {

    @Test
    fun activeOptionsJoinByTheirOperatorUnderTheListsPredicateAndClearDropsThem() {
        // Called only for its side effect; the Robolectric application is touched before
        // AppUtils2.getApp() is used.
        RuntimeEnvironment.getApplication()
        val app = AppUtils2.getApp()
        // The container hands back a wrapped value, so it is unwrapped and then cast to Json.
        val json = DiHelper.unwrap(app.resolve(Json::class, Unit, ParametersHolder())) as Json
        val info = json.decodeFromString(FilteringInfo.serializer(), """{"predicate":{"tag":"stage"},"filters":{"kind":{"type":"checkbox","label":"Kind",
            "operator":"or","index":0,"options":[{"label":"Main","predicate":{"tag":"main"}},{"label":"Side","predicate":{"tag":"side"}}]}}}""")
        // a favourites mode without filtering of its own uses the default mode's
        val handler = DiHelper.unwrap(app.resolve(FilteringHandler::class, Unit, ParametersHolder(FilteringHandler.Mode.MY_FAVORITES, info))) as FilteringHandler
        // Evaluates the handler's current selection in memory against a row's tags; the !! expects
        // a predicate always to be present.
        val passes = { tags: List<String> -> handler.currentSelection().predicate!!.test(tags) }

        val selector = handler.selectorData(listOf("kind"), "Artists")
        // filterIsInstance keeps only the tappable options and drops any other FilterItem kinds in
        // the list.
        val options = selector.filters.getValue("kind").filterIsInstance<FilterSelectorData.FilterItem.FilterOption>()
        assertEquals(listOf("Main", "Side"), options.map { it.label })
        options[0].onTap.invoke()
        options[1].onTap.invoke()
        // The list predicate (stage) is ANDed with the OR of both active options, and each tag is
        // tested as an instr() of the quoted tag in the tags column.
        assertEquals("""((instr(tags, '"stage"') > 0) AND (((instr(tags, '"main"') > 0) OR (instr(tags, '"side"') > 0))))""", handler.currentSelection().toWhereClause())
        // stage+side passes both sides of the AND, stage alone fails the OR, and side alone fails
        // the list predicate.
        assertTrue(passes(listOf("stage", "side")))
        assertFalse(passes(listOf("stage")))
        assertFalse(passes(listOf("side")))

        // Clearing "kind" drops its options, so only the list predicate is left and stage alone
        // passes.
        selector.onClearTap.invoke(listOf("kind"))
        assertTrue(passes(listOf("stage")))
    }
}
