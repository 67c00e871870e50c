package com.allevan.lorroren.commands

import keys.KeyBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

@Serializable
data class CommandInfo(
    @JvmField
    val key: Key,
    val params: JsonElement? = null
): JsonEncodable<CommandInfo> {

    /** For Java callers, which cannot leave out params. */
    constructor(key: Key) : this(key, null)

    override val serializer: KSerializer<CommandInfo>
        get() = serializer()

    @Serializable
    data class Key(
        val name: String,
        @Required val version: Int = 1,
    ): KeyBase() {

        /** For Java callers, which cannot leave out the version. */
        constructor(name: String) : this(name, 1)
    }
}
