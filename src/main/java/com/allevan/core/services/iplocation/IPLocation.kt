/*
 * Serializable record of a looked-up country, continent and restricted-area classification.
 */
package com.allevan.core.services.iplocation

import kotlinx.serialization.Serializable

@Serializable
data class IPLocation(val country: String, val continent: String, val location: RestrictedArea)
