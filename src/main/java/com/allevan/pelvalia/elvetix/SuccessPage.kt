/*
 * Serializable pair of a redirection title and a redirection URL, both required.
 */
package com.allevan.pelvalia.elvetix

import kotlinx.serialization.Serializable

@Serializable
data class SuccessPage(
    val redirectionTitle: String,
    val redirectionUrl: String,
)
