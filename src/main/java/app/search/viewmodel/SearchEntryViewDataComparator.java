/*
 * Orders SearchEntry.ViewData values by normalized title using Logger2.compare; both arguments are
 * cast, so any other type throws ClassCastException.
 */
package app.search.viewmodel;

import app.support.Logger2;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.Comparator;

public final class SearchEntryViewDataComparator<T> implements Comparator<T> {
    @Override
    public final int compare(Object left, Object right) {
        return Logger2.compare(((SearchEntry.ViewData) left).getNormalizedTitle(), ((SearchEntry.ViewData) right).getNormalizedTitle());
    }
}
