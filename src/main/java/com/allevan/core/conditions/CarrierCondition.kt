/*
 * Decides whether one fixed carrier string appears in a carrier list decoded from JSON condition
 * parameters. parse builds CarrierData from the JSON, then toFlow and matches run the same exact,
 * case-sensitive membership test; toFlow wraps the result in a single-value flow.
 */
package com.allevan.core.conditions

import app.conditions.JsonConditionResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

class CarrierCondition(
    val carrier: String,
) : JsonConditionResolver<CarrierCondition.CarrierData>(0) {

    @Serializable
    data class CarrierData(
        val carriers: List<String>
    ) : JsonEncodable<CarrierData> {
        override fun jsonSerializer(): KSerializer<CarrierData> = serializer()
    }

    override fun parse(conditionParameters: JsonElement): CarrierData =
        JsonEncodable.decode(conditionParameters)

    override fun toFlow(parameter: CarrierData): Flow<Boolean> {
        // For example, carrier "X" against ["X", "Y"] emits true once; an empty list yields false.
        val isCarrierMatch = parameter.carriers.contains(carrier)
        return flowOf(isCarrierMatch)
    }

    override fun matches(parameter: CarrierData): Boolean {
        return parameter.carriers.contains(carrier)
    }

    companion object {
        @JvmField
        val carrierKey = ConditionInfo.Key("Core.Carrier")
    }
}
