package com.allevan.core.location.conditions

import app.conditions.JsonConditionResolver
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import location.LocationService
import location.LocationServiceImpl
import serialization.JsonEncodable
import serialization.fromJsonElement

/**
 * Met when the app's location permission (fine or coarse) is granted or not, as the condition
 * expects. The permission is read from the location service on each check.
 */
class LocationPermissionsCondition(
    private val locationService: LocationService
) : JsonConditionResolver<LocationPermissionsCondition.LocationPermissionsConditionData>(0) {

    private val hasLocationPermission: Boolean
        get() = (locationService as? LocationServiceImpl)?.hasLocationPermission ?: false

    override fun toFlow(parameter: LocationPermissionsConditionData): Flow<Boolean> =
        flowOf(matches(parameter))

    override fun parse(conditionParameters: JsonElement): LocationPermissionsConditionData =
        JsonEncodable.fromJsonElement<LocationPermissionsConditionData>(conditionParameters)

    override fun matches(parameter: LocationPermissionsConditionData): Boolean =
        parameter.isGranted == hasLocationPermission

    companion object {
        val Key = ConditionInfo.Key("Core.Location.Permissions")

        @JvmField
        val PERMISSIONS_CONDITION_KEY = Key
    }

    /**
     * Example: {"granted": false} is met while location is not permitted.
     */
    @Serializable
    data class LocationPermissionsConditionData(
        @SerialName("granted") val isGranted: Boolean = true,
    ) : JsonEncodable<LocationPermissionsConditionData> {

        override fun serializer(): KSerializer<LocationPermissionsConditionData> = Companion.serializer()
    }
}
