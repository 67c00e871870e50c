/*
 * Serializable record holding an integer content version and schema number.
 */
package com.allevan.core.content.archive

import kotlinx.serialization.Serializable

@Serializable
data class VersionConfiguration(
    val version: Int,
    val schema: Int,
)
