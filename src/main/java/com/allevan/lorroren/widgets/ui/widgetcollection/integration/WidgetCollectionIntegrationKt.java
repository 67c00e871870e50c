/*
 * Turns widget-collection cells into an ordered map from cell index to built widget items.
 * toLayoutData copies a cell's index and collection into layout data. buildWidgetsByCell drops
 * cells whose index repeats and sorts the rest with CellLayoutComparator. It then has
 * WidgetCollectionMappingKt.toCellViews build each cell's widgets through the given factory, and
 * keeps only the cells that yield at least one item.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration;

import app.support.Logger2;

import app.widgets2.WidgetFactory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class WidgetCollectionIntegrationKt {
    public static final WidgetCollectionCellLayoutData toLayoutData(WidgetCollectionCellData widgetCollectionCellData) {
        Intrinsics.checkNotNullParameter(widgetCollectionCellData, "<this>");
        return new WidgetCollectionCellLayoutData(widgetCollectionCellData.getIndex(), widgetCollectionCellData.getCollection());
    }

    /**
     * The LinkedHashMap keeps insertion order, so its keys come out in the comparator's order. For
     * example, cells with indices 3, 1, 3 give two entries, and key 3 comes from the first index-3
     * cell.
     */
    public static final LinkedHashMap<Integer, List<WidgetCollectionView.WidgetItem>> buildWidgetsByCell(List<WidgetCollectionCellLayoutData> list, WidgetFactory widgetFactory) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(widgetFactory, "widgetResolver");
        LinkedHashMap<Integer, List<WidgetCollectionView.WidgetItem>> linkedHashMap = new LinkedHashMap<>();
        // Keep only the first cell for each index.
        HashSet<Object> seenIndexes = new HashSet<>();
        ArrayList<WidgetCollectionCellLayoutData> distinctCells = new ArrayList<>();
        for (WidgetCollectionCellLayoutData cell : list) {
            // HashSet.add returns false for an index already seen, so a later cell with that index
            // is skipped even if its widgets differ.
            if (seenIndexes.add(cell.getIndex())) {
                distinctCells.add(cell);
            }
        }
        for (Object sortedCell : CollectionsKt.sortedWith(distinctCells, new CellLayoutComparator<>())) {
            WidgetCollectionCellLayoutData widgetCollectionCellLayoutData = (WidgetCollectionCellLayoutData) sortedCell;
            ArrayList cellViews = WidgetCollectionMappingKt.toCellViews(widgetCollectionCellLayoutData.getCollection().getWidgets(), widgetFactory);
            // A cell that has no widgets, or whose widgets all failed to build, gets no entry
            // rather than an empty list.
            if (!cellViews.isEmpty()) {
                linkedHashMap.put(widgetCollectionCellLayoutData.getIndex(), cellViews);
            }
        }
        return linkedHashMap;
    }

    /** Orders cells by their index. */
    public static final class CellLayoutComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            // Both arguments are cast to WidgetCollectionCellLayoutData, so this comparator only
            // works on lists of that type.
            return Logger2.compareValues(((WidgetCollectionCellLayoutData) first).getIndex(), ((WidgetCollectionCellLayoutData) second).getIndex());
        }
    }
}
