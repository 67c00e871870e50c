package com.allevan.pelvalia.localstorage

import com.allevan.pelvalia.models.Attendee as DispatchedAttendee
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import com.allevan.pelvalia.models.Registration
import kotlinx.serialization.Serializable

/**
 * What the attendee service last loaded for the registered attendee: the custom answers by key,
 * the attendee and the ids of their virtual access cards (null when none were loaded). It is
 * stored in the project's pelvalia storage, so conditions read it without the service.
 */
@Serializable
data class PelvaliaState @JvmOverloads constructor(
    val answers: Map<String, String> = emptyMap(),
    val attendee: Attendee = Attendee(),
    val virtualAccessCards: List<String>? = null,
    val isRegistered: Boolean = true,
) {
    /**
     * The form sent to the remote state: only the postal code of the attendee goes out.
     */
    fun toDispatched(): DispatchedPelvaliaState = DispatchedPelvaliaState(
        registration = Registration(isRegistered),
        answers = answers,
        attendee = DispatchedAttendee(attendee.postalCode),
        virtualAccessCards = virtualAccessCards ?: emptyList(),
    )
}
