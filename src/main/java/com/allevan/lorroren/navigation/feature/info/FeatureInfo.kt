/*
 * A serializable feature description: a key plus optional raw JSON params and onboarding, both
 * null when absent.
 */
package com.allevan.lorroren.navigation.feature.info

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class FeatureInfo(
	val key: FeatureKey,
	val params: JsonElement? = null,
	val onboarding: JsonElement? = null,
)
