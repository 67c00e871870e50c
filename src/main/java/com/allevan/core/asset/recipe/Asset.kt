package com.allevan.core.asset.recipe

import kotlinx.serialization.Serializable

/**
 * One asset of the assets configuration: its file name, the URL it is downloaded from, whether
 * the app works without it, and its download priority (higher first).
 */
@Serializable
data class Asset(
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val optional: Boolean? = null,
    @JvmField val priority: Int = 0,
) {

    /** The name, as the download handler reads it. */
    val a: String
        get() = name

    /** The URL, as the download handler reads it. */
    val b: String
        get() = url

    /** The form an image asset is asked for in. */
    class Format {
        enum class Variant { THUMBNAIL }
    }
}
