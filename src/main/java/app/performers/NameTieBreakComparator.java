/*
 * Secondary ordering for the performer list: ItemsBuilderContinuation wraps a RowIndexComparator
 * in it when sorting cards. Both arguments must be CollectionItem.Card, since names are read
 * through unchecked casts.
 */
package app.performers;

import com.allevan.lorroren.lists.ListViewModel;

import common.Logger;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import widgetcollection.CollectionItem;

/**
 * Compares two performer cards with the wrapped comparator, breaking ties by lowercase name.
 */
public final class NameTieBreakComparator<T> implements Comparator {
    public final PerformersListViewModel viewModel;
    public final Comparator comparator;

    public NameTieBreakComparator(RowIndexComparator comparator, PerformersListViewModel viewModel) {
        this.comparator = comparator;
        this.viewModel = viewModel;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The wrapped order comparison decides whenever it is non-zero; names are compared only on
        // a tie.
        int compareHours = comparator.compare(a, b);
        if (compareHours == 0) {
            String name = ((CollectionItem.Card) a).name;
            ListViewModel listViewModel = viewModel;
            // Lowercasing uses the view model's locale, so case folding follows that locale's
            // rules, and names that differ only in case, such as "Alpha" and "alpha", become
            // identical strings here.
            String lowerCase = name.toLowerCase(listViewModel.getLocale());
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");

            String lowerCase2 = ((CollectionItem.Card) b).name.toLowerCase(listViewModel.getLocale());
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");

            return Logger.compareValues(lowerCase, lowerCase2);
        }
        return compareHours;
    }
}
