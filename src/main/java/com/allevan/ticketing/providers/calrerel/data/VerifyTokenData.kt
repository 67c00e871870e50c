/*
 * Models a JSON body nested as data, then attributes, carrying an id, an email and a validation
 * token, with kSerializer returning the generated serializer.
 */
package com.allevan.ticketing.providers.calrerel.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import serialization.JsonEncodable as JsonModel

@Serializable
data class VerifyTokenData(val data: Data) : JsonModel<VerifyTokenData> {
    override fun kSerializer(): KSerializer<VerifyTokenData> = Companion.serializer()

    @Serializable
    data class Data(
        val id: String,
        val attributes: Attributes
    ) {
        @Serializable
        data class Attributes(
            val email: String,
            @SerialName("validation_token") val validationToken: String
        )
    }
}
