/*
 * Switches a list between favorites only and everything: invoked with a Boolean, it sets the list
 * view model's filtering mode to MY_FAVORITES for true and DEFAULT for false, then returns Unit.
 */
package lists;

import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.lists.ListViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import listitems.ListItem;

public final class FavoritesFilterToggle extends Lambda implements Function1 {

    public final ListHost<ListItem<Object>> host;

    public FavoritesFilterToggle(ListHost<ListItem<Object>> listHost) {
        super(1);
        this.host = listHost;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean favoritesOnly = (Boolean) obj;
        ListViewModel<?> listViewModel = this.host.getListViewModel();
        // Throws NullPointerException if the host has no view model yet, before the mode is
        // changed.
        Objects.requireNonNull(listViewModel);
        listViewModel.filteringHandler.setMode(favoritesOnly ? FilteringHandler.Mode.MY_FAVORITES : FilteringHandler.Mode.DEFAULT);
        return Unit.INSTANCE;
    }
}
