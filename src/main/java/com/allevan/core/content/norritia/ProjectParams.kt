/*
 * Serializable pair of a project name and an OTA API URL, which encodes to JSON through its
 * generated serializer.
 */
package com.allevan.core.content.norritia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class ProjectParams(val project: String, val otaApiUrl: String) : JsonEncodable<ProjectParams> {
    override fun serializer(): KSerializer<ProjectParams> = Companion.serializer()
}
