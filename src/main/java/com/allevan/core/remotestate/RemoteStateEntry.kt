package com.allevan.core.remotestate

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One key/value sent to the remote state: PROJECT entries queue per project, APP entries in the
 * app-wide queue; an urgent entry is dispatched at once. Queues are stored as lists of this class.
 */
@Serializable
open class RemoteStateEntry(
    val key: String,
    val value: JsonElement?,
    val domain: Scope,
    val isUrgent: Boolean,
) {
    val scope: Scope get() = domain

    val urgent: Boolean get() = isUrgent

    enum class Scope { APP, PROJECT }

    /** The scope under the name some callers use; its values are the Scope constants. */
    object Domain {
        @JvmField val APP = Scope.APP
        @JvmField val PROJECT = Scope.PROJECT
    }

    /** The scope under the name some callers use; its values are the Scope constants. */
    object Type {
        @JvmField val APP = Scope.APP
        @JvmField val PROJECT = Scope.PROJECT
    }
}

/**
 * Stored in the project's custom state only; never sent.
 */
class CustomRemoteStateEntry(
    key: String,
    value: JsonElement?,
) : RemoteStateEntry(key, value, Scope.PROJECT, false)
