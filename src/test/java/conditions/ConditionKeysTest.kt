/*
 * Evaluates condition sets the way content writes them, through the app's ConditionSetEvaluator.
 * Each set has one condition "c". The first test seeds favourites, Pelvalia state, tickets and the
 * IP location, and checks that the keys bound as ConditionResolver match the table exactly. It
 * evaluates each key's holding params with fallback false, which must give true, and its failing
 * params with fallback true, which must give false. Only a real check, not the fallback, can pass
 * either way. The second test shows that a malformed predicate gives false even with fallback
 * true, while params that do not decode give the fallback.
 */
package conditions

import app.conditions.ConditionResolver
import app.conditions.ConditionSetEvaluator
import app.lists.FilterableList
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import app.support.wrapAsTicketStore
import app.widgets2.LazyProvider
import binding.ParametersHolder
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.services.iplocation.IPLocation
import com.allevan.core.services.iplocation.RestrictedArea
import com.allevan.core.services.iplocation.ipLocationAccessor
import com.allevan.pelvalia.localstorage.PelvaliaState
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import com.allevan.ticketing.models.Ticket
import favorites.FavoritesManager
import injection.DiHelper
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.StoredListStore
import utils.resolve

/** Condition sets as content gives them, evaluated by the app's ConditionSetEvaluator. */
@RunWith(RobolectricTestRunner::class)
class ConditionKeysTest {
    private val app = RuntimeEnvironment.getApplication().let { AppUtils2.getApp() }

    /**
     * The qualifier picks between bindings of one type, such as the "MySchedule" and "myLocations"
     * stores.
     */
    private fun <T : Any> get(type: KClass<T>, qualifier: Any = Unit): T =
        type.java.cast(DiHelper.unwrap(app.resolve(type, qualifier, ParametersHolder())))

    /** One condition "c" of key [name] under [predicate]; [fallback] is what a failing check gives. */
    private fun evaluate(name: String, params: String, fallback: Boolean, predicate: String = "c"): Boolean {
        // The predicate is put into the JSON unchanged, which lets a test pass a malformed one
        // such as "c AND".
        val set = get(Json::class).decodeFromString(ConditionSet.serializer(),
            """{"predicate":"$predicate","conditions":{"c":{"key":{"name":"$name","version":1},"params":$params,"fallback":$fallback}}}""")
        return get(ConditionSetEvaluator::class).evaluate(set)
    }

    /** Every bound key: params that hold, then params that do not (the state they read is seeded below). */
    private val table = mapOf(
        "Core.Platform" to ("""{"platform":"android"}""" to """{"platform":"ios"}"""),
        "Core.Carrier" to ("""{"carriers":[""]}""" to """{"carriers":["x"]}"""),
        "Core.AppVersion" to ("""{"versions":["1.0.0"]}""" to """{"versions":["0.1"]}"""),
        "LorroRen.Time" to ("""{"from":"2000-01-01T00:00:00Z"}""" to """{"to":"2000-01-01T00:00:00Z"}"""),
        "Core.MetadataQuery" to ("""{"query":". == null"}""" to """{"query":". == 1"}"""),
        "Core.LocalStorageQuery" to ("""{"key":"k","query":". == null"}""" to """{"key":"k","query":". == 1"}"""),
        "Core.Location.Region" to ("""{"region":1,"inside":false}""" to """{"region":1,"inside":true}"""),
        "Core.Location.Permissions" to ("""{"granted":false}""" to """{"granted":true}"""),
        "Core.Permissions.Notification" to ("""{"granted":false}""" to """{"granted":true}"""),
        "Core.IPLocation.RestrictedArea" to ("""{"location":"OUTSIDE_RESTRICTED_AREA"}""" to """{"location":"IN_RESTRICTED_AREA"}"""),
        "LorroRen.Onboarding.PageCompletion" to ("""{"pageId":"p","completed":false}""" to """{"pageId":"p","completed":true}"""),
        "LorroRen.CanRequestAppReview" to ("{}" to null),
        "Event.IsInMySchedule" to ("""{"scheduleItemId":1}""" to """{"scheduleItemId":2}"""),
        "Event.IsInMyPerformers" to ("""{"performerId":"p"}""" to """{"performerId":"q"}"""),
        "Event.IsInMyActivities" to ("""{"activityId":1}""" to """{"activityId":2}"""),
        "Map.IsInMyLocations" to ("""{"locationId":"l"}""" to """{"locationId":"m"}"""),
        "Pelvalia.Registration" to ("""{"isRegistered":false}""" to """{"isRegistered":true}"""),
        "Pelvalia.CustomAnswer" to ("""{"key":"k","value":"v"}""" to """{"key":"k","value":"w"}"""),
        "Pelvalia.VirtualAccessCard" to ("""{"cardId":"c"}""" to """{"cardId":"d"}"""),
        "Ticketing.Calrerel.LoggedIn" to ("""{"isLoggedIn":false}""" to """{"isLoggedIn":true}"""),
        "Ticketing.Calrerel.Tickets" to ("""{"name":"n"}""" to """{"name":"m"}"""),
    )

    /**
     * The cast is unchecked, and the item added reports the given id, so it must have the type the
     * store keys on (Long or String).
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> keep(store: Any, id: T) = (store as StoredListStore<T>).addFavorite(FilterableList.ItemIdentified { id })

    @Test
    fun everyBoundConditionKeyHoldsOrNotAsItsParamsSay() {
        // The ids 1L, "p", 1L and "l" match the table's holding params, and the failing ids 2,
        // "q", 2 and "m" are never stored.
        keep(get(FavoritesManager::class, "MySchedule"), 1L)
        keep(get(StoredListStore::class, "MyPerformers"), "p")
        keep(get(StoredListStore::class, "MyActivities"), 1L)
        keep(get(StoredListStore::class, "myLocations"), "l")
        val scope = get(LocalStorageResolver::class).scope
        // The answer k=v and the card "c" match the Pelvalia rows, and "w" and "d" do not.
        scope.pelvaliaStorage().state.setValue(PelvaliaState(answers = mapOf("k" to "v"), virtualAccessCards = listOf("c")))
        scope.wrapAsTicketStore().ticketsValue.setValue(listOf(Ticket("n", null, "qr", null)))
        // The stored IP location is outside the restricted area, which the RestrictedArea row
        // expects.
        ipLocationAccessor(LazyProvider(LocalStorageResolver::class, app, Unit)).storage.resolve().setValue(IPLocation("NL", "EU", RestrictedArea.OUTSIDE_RESTRICTED_AREA))

        // Every ConditionResolver binding is tagged with its ConditionInfo.Key, whose name is the
        // condition key.
        val bound = app.findBindings { it.type == ConditionResolver::class }.map { (it.tag as ConditionInfo.Key).name }
        // Sorted lists make order irrelevant, so any key that is bound but missing from the table,
        // or listed but not bound, fails.
        assertEquals(table.keys.sorted(), bound.sorted())
        for ((name, params) in table) {
            // With fallback false, true can only come from the check; for example LorroRen.Time
            // from 2000-01-01 holds because now is later.
            assertTrue(name, evaluate(name, params.first, fallback = false))
            // With fallback true, false can only come from the check; keys with no failing params,
            // such as CanRequestAppReview, are skipped.
            params.second?.let { assertFalse(name, evaluate(name, it, fallback = true)) }
        }
    }

    @Test
    fun aMalformedPredicateIsFalseAndUndecodableParamsTakeTheFallback() {
        // Params that hold and a fallback of true still give false, so a predicate that does not
        // parse ignores the fallback.
        assertFalse(evaluate("Core.Platform", """{"platform":"android"}""", fallback = true, predicate = "c AND"))
        // "os" is not the param Core.Platform reads, so decoding fails and the fallback true is
        // returned.
        assertTrue(evaluate("Core.Platform", """{"os":"android"}""", fallback = true))
    }
}
