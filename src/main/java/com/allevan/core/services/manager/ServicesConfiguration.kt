package com.allevan.core.services.manager

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import serialization.JsonEncodable

/**
 * The "core/services" recipe's config.json: `{"services":{"<name>":{"start":<Start>}}}`, where a
 * service may give `{"startAtLaunch":bool}` instead of "start". Services absent here stay disabled.
 */
@Serializable
data class ServicesConfiguration(
    @JvmField val services: Map<String, Settings> = emptyMap(),
) : JsonEncodable<ServicesConfiguration> {

    @Serializable(with = ServicesConfigurationSettingsSerializer::class)
    data class Settings(@JvmField val start: Start)

    /**
     * When a service is enabled: AT_LAUNCH always; BY_USER only inside the restricted area (where
     * the user turns it on); OUTSIDE_RESTRICTED_AREA only outside it.
     */
    @Serializable
    enum class Start { AT_LAUNCH, BY_USER, OUTSIDE_RESTRICTED_AREA }

    override fun serializer2(): KSerializer<ServicesConfiguration> = serializer()

    override fun getFormat(): Json = JsonEncodable.JsonCodecs.defaultFormat()

    override fun serializeToString(): String = JsonEncodable.JsonCodecs.toJsonString(this)
}
