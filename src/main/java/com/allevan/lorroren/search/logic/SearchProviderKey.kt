package com.allevan.lorroren.search.logic

import keys.KeyBase as GeoMapFragment

import kotlinx.serialization.Serializable

/**
 * Identifies a search provider by its name and version.
 */
@Serializable
data class SearchProviderKey(
    val name: String,
    val version: Int,
) : GeoMapFragment() {

    /**
     * Defaults the version to 1 when only a name is given.
     */
    constructor(name: String) : this(name, 1)
}
