package com.allevan.core.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import serialization.JsonEncodable

/**
 * The "core" recipe's config.json: OTA endpoint, remote-state endpoint and batch size, the event
 * timezone, content retention and notification channels.
 */
@Serializable
data class CoreConfiguration(
    @JvmField val ota: OTA? = null,
    @JvmField val remoteState: RemoteState,
    @JvmField val timezone: String? = null,
    @JvmField val config: ContentConfig? = null,
    @JvmField val notifications: Notifications? = null,
) : JsonEncodable<CoreConfiguration> {

    @Serializable
    data class OTA(@JvmField val endpoint: String? = null)

    /** Remote-state sync: entries are PATCHed to [url] once more than [batchSize] are queued. */
    @Serializable
    data class RemoteState(@JvmField val url: String, @JvmField val batchSize: Int = 10)

    /**
     * Content retention: besides the current and the applied content, at most [keepPrevious]
     * older contents of a project are kept; the others are removed after an apply.
     */
    @Serializable
    data class ContentConfig(@JvmField val keepPrevious: Int = 1)

    @Serializable
    data class Notifications(@JvmField val channels: List<JsonObject>? = null, @JvmField val apiUrl: String? = null)

    override fun serializer2(): KSerializer<CoreConfiguration> = serializer()

    override fun getFormat(): Json = JsonEncodable.JsonCodecs.defaultFormat()

    override fun serializeToString(): String = JsonEncodable.JsonCodecs.toJsonString(this)
}
