/*
 * Serializable pairing of a position with a widget collection instance, encoded together.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class WidgetCollectionCellData(
    val index: Int,
    val collection: WidgetCollectionConfiguration.Instance,
)
