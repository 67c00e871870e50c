package com.allevan.lorroren.widgets

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * What the widget collection screen shows: the collection's header and widgets as found in the
 * recipe, the top bar, and the analytics identifier.
 */
@Serializable
data class WidgetCollectionLayoutData(
    val identifier: WidgetCollectionData.Analytics,
    val headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo? = null,
    val widgetInfos: List<WidgetCollectionConfiguration.Instance.WidgetInfo>,
    val topBarData: TopBarData? = null,
    val redirectionHash: RedirectionHash,
) : JsonEncodable<WidgetCollectionLayoutData> {

    override fun serializer(): KSerializer<WidgetCollectionLayoutData> = Companion.serializer()
}
