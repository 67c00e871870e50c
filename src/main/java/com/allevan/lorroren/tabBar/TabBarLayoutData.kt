package com.allevan.lorroren.tabBar

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Representation of a TabBarLayout data.
 * @property defaultTabIndex the index of the Tab selected by default
 * @property trackMetadata whether the tab bar should track metadata
 * @property items a list of [com.allevan.lorroren.tabBar.TabBarData.Item]
 * @property redirectionHash the associated redirection hash
 */
@Serializable
public data class TabBarLayoutData(
    val defaultTabIndex: Int,
    val trackMetadata: Boolean?,
    val items: List<TabBarData.Item>,
    val redirectionHash: RedirectionHash
) : JsonEncodable<TabBarLayoutData> {
    override fun kSerializer(): KSerializer<TabBarLayoutData> = serializer()
}
