/*
 * Decides whether a region condition holds by checking whether a region id is in the current set
 * of regions and comparing that with the expected inside or outside state. The region set comes
 * from a StateFlow read from local-storage location settings. `parse` decodes the JSON parameters.
 * `matches` reads the set's current value once, while `toFlow` hands the same StateFlow, this
 * resolver and the parameters to `RegionConditionFlow`.
 */
package com.allevan.core.location

import app.conditions.JsonConditionResolver
import app.location.config.RegionConditionFlow
import app.location.LocationSettings
import app.localstorage.LocalStorageResolver
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable
import serialization.fromJsonElement

class LocationRegionCondition(
    localStorage: LocalStorageResolver
) : JsonConditionResolver<LocationRegionCondition.LocationRegionConditionData>(0) {

    private val regions: StateFlow<Set<Int>> =
        LocationSettings(localStorage.accessor).currentRegions.stateFlow

    override fun toFlow(parameter: LocationRegionConditionData) =
        RegionConditionFlow(regions, this, parameter)

    override fun parse(conditionParameters: JsonElement): LocationRegionConditionData =
        JsonEncodable.fromJsonElement<LocationRegionConditionData>(conditionParameters)

    /**
     * For example, region 5 with inside false against regions {3, 5} gives true == false, so it
     * does not match.
     */
    override fun matches(parameter: LocationRegionConditionData): Boolean =
        matchesRegion(parameter, regions.value)

    companion object {
        val Key = ConditionInfo.Key("Core.Location.Region")

        @JvmField
        val REGION_CONDITION_KEY = Key

    }

    // Met when presence in the region equals the expected inside/outside state.
    internal fun matchesRegion(
        condition: LocationRegionConditionData,
        regions: Set<Int>
    ) = condition.isInside == regions.any { it == condition.regionId }

    /**
     * Expected JSON shape is {"region": 5, "inside": true}, with both fields required.
     */
    @Serializable
    data class LocationRegionConditionData(
        @SerialName("region") val regionId: Int,
        @SerialName("inside") val isInside: Boolean,
    ) : JsonEncodable<LocationRegionConditionData> {

        override fun serializer(): KSerializer<LocationRegionConditionData> = Companion.serializer()
    }
}
