/*
 * Publishes a region set as an urgent project remote state entry under "regions", so {2, 7}
 * becomes the JSON array [2, 7].
 */
package com.allevan.core.location

import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class RegionsRemoteStateEntry(
    val regions: Set<Int>
) : RemoteStateEntry(
    key = "regions",
    value = JsonArray(regions.map { JsonPrimitive(it) }),
    domain = RemoteStateEntry.Domain.PROJECT,
    isUrgent = true,
)
