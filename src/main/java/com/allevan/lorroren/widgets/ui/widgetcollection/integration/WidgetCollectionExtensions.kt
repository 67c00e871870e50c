/*
 * Typed Kotlin entry points that forward each call to a helper in WidgetCollectionMappingKt or
 * WidgetCollectionIntegrationKt, passing the receiver list and the widget factory.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import app.widgets2.WidgetFactory
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration

/**
 * Kotlin callers' names for the widget collection helpers of WidgetCollectionMappingKt and
 * WidgetCollectionIntegrationKt.
 */
@Suppress("UNCHECKED_CAST")
fun List<WidgetCollectionConfiguration.Instance.WidgetInfo>.toCellViews(
    widgetResolver: WidgetFactory,
): List<WidgetCollectionView.WidgetItem> =
    WidgetCollectionMappingKt.toCellViews(this, widgetResolver) as List<WidgetCollectionView.WidgetItem>

/**
 * Returns the built widget items grouped under integer keys, in a LinkedHashMap that keeps
 * insertion order.
 */
fun List<WidgetCollectionCellLayoutData>.buildWidgetsByCell(
    widgetResolver: WidgetFactory,
): LinkedHashMap<Int, List<WidgetCollectionView.WidgetItem>> =
    WidgetCollectionIntegrationKt.buildWidgetsByCell(this, widgetResolver)
