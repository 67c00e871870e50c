package com.allevan.maps.searchProvider

import app.localization.StringResolver
import app.locations.MapLocation
import app.maps.MapsRepository
import app.search.parameterized.ParameterizedSearchProvider
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.search.logic.SearchEntry
import com.allevan.lorroren.search.logic.SearchProviderKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * Search over the map locations. The params name the route link a result opens ("{id}" in it is
 * replaced by the location id) and, optionally, the predicate the locations' tags must pass.
 * Each location matches on its localized name and subtitle.
 */
class LocationsSearchProvider(
    @JvmField val repository: MapsRepository,
    @JvmField val strings: StringResolver,
) : ParameterizedSearchProvider<LocationsSearchProvider.Parameters> {

    override fun search(jsonElement: JsonElement?): List<SearchEntry> =
        ParameterizedSearchProvider.DefaultImpls.search(this, jsonElement)

    override fun decode(jsonElement: JsonElement): Parameters =
        JsonEncodable.fromJson(Parameters.serializer(), jsonElement)

    override fun toEntries(t: Parameters): ArrayList<SearchEntry> {
        val entries = ArrayList<SearchEntry>()
        for (location in entries(t.predicate?.state)) {
            val name = strings.resolveOrKey(location.name)
            val subtitle = location.subtitle?.let { strings.resolveOrKey(it) }
            entries.add(
                SearchEntry(
                    listOfNotNull(name, subtitle),
                    SearchEntry.ViewData.TitleSubtitle(
                        name,
                        subtitle,
                        location.images?.firstOrNull(),
                        t.onTapRouteLink.replace("{id}", location.id),
                    ),
                ),
            )
        }
        return entries
    }

    /** The locations whose tags pass the state's predicate (all of them without one). */
    @Suppress("UNCHECKED_CAST")
    fun entries(predicate: FilteringPredicate.FilteringPredicateState?): List<MapLocation> =
        runBlocking(block = EntriesSuspendLambda(this, predicate, null) as suspend CoroutineScope.() -> List<MapLocation>)

    @Serializable
    data class Parameters(
        @SerialName("onTap") val onTapRouteLink: String,
        val predicate: FilteringPredicate? = null,
    ) : JsonEncodable<Parameters> {
        override fun jsonSerializer(): KSerializer<Parameters> = Companion.serializer()
    }

    companion object {
        @JvmField
        val KEY = SearchProviderKey("Maps.Locations")
    }
}
