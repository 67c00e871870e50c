package com.allevan.core.content.initialcontent

import kotlinx.serialization.Serializable

/**
 * Run configuration file.
 *
 * @property content Content configuration.
 */
@Serializable
data class RunConfiguration(
    val content: Content,
) {
    @Serializable
    data class Content(
        val fileName: String? = null,
        val secret: String,
        val schema: Int,
        val version: Int,
        val project: String,
    )
}
