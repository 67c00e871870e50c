/*
 * Declares a suspendable unit of work and the serializable key that identifies it.
 */
package com.allevan.event.automation

import kotlinx.serialization.Serializable

interface Automation {

    suspend fun run()

    @Serializable
    data class Key(val name: String, val version: Int) {
        // Keys built from a name alone get version 1.
        constructor(name: String) : this(name, 1)
    }
}
