package com.allevan.lorroren.widgets

import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Params of the widget collection feature: which collection of the widget collection recipe to
 * show, an optional top bar, and the screen's analytics id.
 */
@Serializable
data class WidgetCollectionData(
    val key: String,
    val topBar: TopBarData? = null,
    val analytics: Analytics,
) : JsonEncodable<WidgetCollectionData> {

    override fun serializer(): KSerializer<WidgetCollectionData> = Companion.serializer()

    /**
     * @property id The screen name logged when the collection is shown.
     */
    @Serializable
    data class Analytics(
        val id: String,
    )
}
