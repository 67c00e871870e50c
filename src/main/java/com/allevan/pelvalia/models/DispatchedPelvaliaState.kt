/*
 * Serializable dispatch state whose defaults are Registration(false), no answers, an empty
 * Attendee and no cards, with the card list written under the key virtual_access_cards.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class DispatchedPelvaliaState(
    val registration: Registration = Registration(false),
    val answers: Map<String, String> = emptyMap(),
    val attendee: Attendee = Attendee(),
    @SerialName("virtual_access_cards")
    val virtualAccessCards: List<String> = emptyList(),
) : JsonEncodable<DispatchedPelvaliaState> {
    /**
     * Fixes Registration(true) and wraps the postal code in an Attendee, so callers pass only raw
     * values.
     */
    constructor(
        answers: Map<String, String>,
        postalCode: String?,
        virtualAccessCards: List<String>,
    ) : this(
        registration = Registration(true),
        answers = answers,
        attendee = Attendee(postalCode = postalCode),
        virtualAccessCards = virtualAccessCards,
    )

    override fun kSerializer(): KSerializer<DispatchedPelvaliaState> = serializer()
}
