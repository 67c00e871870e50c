@file:JvmName("RemoteStateSinkKt")

package com.allevan.core.remotestate

import kotlinx.serialization.json.JsonElement
import remotestate.RemoteStateSink

/**
 * Submits one entry built from its parts.
 */
fun RemoteStateSink.setState(key: String, value: JsonElement?, scope: RemoteStateEntry.Scope, urgent: Boolean) {
    submit(RemoteStateEntry(key, value, scope, urgent))
}

/**
 * Submits a value that is already encoded text; it is sent as a JSON string.
 */
fun submitRemoteState(sink: RemoteStateSink, key: String, value: String, scope: RemoteStateEntry.Scope, urgent: Boolean) {
    sink.submit(RemoteStateEntry(key, kotlinx.serialization.json.JsonPrimitive(value), scope, urgent))
}
