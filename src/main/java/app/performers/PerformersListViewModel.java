/*
 * List view model for performers that combines two sources into list rows: the stored favorite ids
 * and the performers selected by the current filter. buildLayout wires both sources, with the
 * widget layout data, into an ItemsBuilderContinuation that maps each pair of values to rows.
 */
package app.performers;

import app.localization.StringResolver;
import app.performers2.PerformerRepository;
import app.widgets2.WidgetFactory;

import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.lists.ListViewModel;

import flows.Await;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import flow.u0_2;

import kotlin.jvm.internal.Intrinsics;

import kp.k_2;

import store.StoredListStore;

import widgetcollection.CollectionItem;

import java.util.List;
import java.util.Locale;

public final class PerformersListViewModel extends ListViewModel<CollectionItem> {
    public final PerformerRepository performerRepository;
    /**
     * Kept here as well as passed to the superclass; its items flow supplies the favorite ids.
     */
    public final StoredListStore<String> idStore;

    public PerformersListViewModel(PerformerRepository performerRepository, FilteringHandler filteringHandler, WidgetFactory widgetFactory, StringResolver stringResolver, StoredListStore<String> idStore, Locale locale) {
        super(filteringHandler, widgetFactory, stringResolver, idStore, locale);
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.performerRepository = performerRepository;
        this.idStore = idStore;
    }

    @Override
    public final u0_2 buildLayout(final List layoutData) {
        StateFlow favoriteIdsFlow = idStore.getItems();
        // Performers come from TagFilterFlatMapContinuation applied to the filter flow of the
        // superclass's filtering handler.
        Flow performerIdSource = new TagFilterFlatMapContinuation(this).performers(filteringHandler.getFilterFlow());

        // The favorite ids flow is given first and the performer flow second, matching
        // ItemsBuilderContinuation.invoke, which casts its first argument to Set and its second to
        // List.
        return new u0_2(favoriteIdsFlow, performerIdSource, new ItemsBuilderContinuation(this, layoutData, null));
    }
}
