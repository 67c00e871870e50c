/*
 * Serializable record pairing an app version name with an Instant, the Instant written through
 * InstantSerializer.
 */
package com.allevan.lorroren.appreview.localstorage

import java.time.Instant
import kotlinx.serialization.Serializable
import serializers.InstantSerializer

@Serializable
data class AppReviewRequest(
    val versionName: String,
    @Serializable(InstantSerializer::class)
    val instant: Instant,
)
