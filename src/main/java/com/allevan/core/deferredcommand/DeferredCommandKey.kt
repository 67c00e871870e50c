/*
 * Serializable key naming a deferred command; @Required makes decoding fail when key is absent,
 * despite its default.
 */
package com.allevan.core.deferredcommand

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class DeferredCommandKey(
    @Required
    val key: String = "Pelvalia.ElveTix",
) {
    companion object {
        val elvetixCheckIn = DeferredCommandKey("Pelvalia.ElveTix")
    }
}
