/*
 * Decides whether a location id, parsed from a condition's JSON parameters, is in a stored list of
 * strings. parse turns the JSON into MyLocationData, which matches uses for a one-off check and
 * toFlow uses for an ongoing stream of results.
 */
package com.allevan.maps.common

import app.conditions.JsonConditionResolver
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import locations.MyLocationsFlow
import serialization.JsonEncodable
import store.StoredListStore

class IsInMyLocationsCondition(private val locationMatcher: StoredListStore<String>) : JsonConditionResolver<IsInMyLocationsCondition.MyLocationData>(0) {
    companion object {
        @JvmField val KEY: ConditionInfo.Key = ConditionInfo.Key("Map.IsInMyLocations")
    }

    override fun matches(parameter: MyLocationData): Boolean {
        // Reads only the store's current contents, so later changes to the list are not reflected
        // in this result.
        return locationMatcher.contains(parameter.locationId)
    }

    override fun toFlow(parameter: MyLocationData): Flow<Boolean> {
        // Passes the store's source together with the parameter to MyLocationsFlow, so the emitted
        // values depend on that source.
        return MyLocationsFlow(locationMatcher.source(), parameter)
    }

    override fun parse(conditionParameters: JsonElement): MyLocationData {
        return JsonEncodable.fromJson(MyLocationData.serializer(), conditionParameters)
    }

    @Serializable
    data class MyLocationData(val locationId: String) : JsonEncodable<MyLocationData> {
        override val serializer: KSerializer<MyLocationData>
            get() = serializer()
    }
}
