/*
 * Serializable run configuration whose nested content entry carries the archive file name, secret,
 * schema, version and project used for initial content.
 */
package com.allevan.core.content.initialcontent

import kotlinx.serialization.Serializable

/**
 * Run configuration file.
 *
 * @property content Content configuration.
 */
@Serializable
data class RunConfiguration(
    @JvmField val content: Content,
) {
    /**
     * Only fileName has a default, so every other field must be present when decoding.
     */
    @Serializable
    data class Content(
        @JvmField val fileName: String? = null,
        @JvmField val secret: String,
        @JvmField val schema: Int,
        @JvmField val version: Int,
        @JvmField val project: String,
    )
}
