package locations

import app.maps.MapsRepository
import app.support.Logger2
import com.allevan.lorroren.counter.Counter
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.maps.common.MyLocationsCounterParams
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable
import store.StoredListStore

/**
 * Counts My Locations among the map locations that pass a filter: the predicate asked for and,
 * when the counter's params give one, that predicate too. Locations are tested by their tags.
 */
class CounterImpl(
    override val params: JsonElement?,
    private val store: StoredListStore<String>,
    private val logger: Logger2,
) : Counter<MyLocationsCounterParams> {

    override fun fromParams(params: JsonElement?): MyLocationsCounterParams =
        if (params == null) MyLocationsCounterParams() else JsonEncodable.decode<MyLocationsCounterParams>(params)

    override suspend fun count(predicate: FilteringPredicate): Int {
        // Params that cannot be read count as no params.
        val own = try {
            fromParams(params).predicate
        } catch (e: Throwable) {
            logger.warn("Couldn't decode counter params", e)
            null
        }
        val filter = if (own == null) predicate else FilteringPredicate.Compound(FilteringPredicate.Operator.AND, listOf(own, predicate))
        val ids = store.getFavoriteIds()
        val repository = store.filterableList() as? MapsRepository ?: return ids.size
        return repository.filterEntries(filter.toTagPredicate(), false).count { it.id in ids }
    }

    companion object {
        @JvmField
        val KEY = Counter.Key("Map.Counter.MyLocations")
    }
}
