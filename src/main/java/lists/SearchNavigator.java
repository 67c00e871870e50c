/*
 * On invoke, navigates to the search's onTapRouteLink through the host's router, passes the host
 * itself as the third argument, and returns Unit.
 */
package lists;

import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.route.NavigationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import listitems.ListItem;

public final class SearchNavigator extends Lambda implements Function0 {

    public final ListHost<ListItem<Object>> host;
    public final Search search;

    public SearchNavigator(ListHost<ListItem<Object>> listHost, Search search) {
        super(0);
        this.host = listHost;
        this.search = search;
    }

    @Override
    public final Object invoke() {
        // The router is read through getValue() at call time, not when the navigator is
        // constructed.
        NavigationRouter.Navigator.navigate((NavigationRouter) this.host.router.getValue(), this.search.onTapRouteLink, this.host);
        return Unit.INSTANCE;
    }
}
