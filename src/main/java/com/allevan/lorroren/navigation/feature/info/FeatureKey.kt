/*
 * A serializable feature key of name and version; the one-argument constructor sets the version to
 * 1.
 */
package com.allevan.lorroren.navigation.feature.info

import keys.KeyBase as BaseKey
import kotlinx.serialization.Serializable

@Serializable
data class FeatureKey(val name: String, val version: Int) : BaseKey() {
    constructor(name: String) : this(name, 1)
}
