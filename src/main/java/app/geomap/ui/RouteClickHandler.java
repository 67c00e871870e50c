/*
 * Click callback that navigates to the search's route through the fragment's NavigationRouter,
 * passes the fragment along, and returns Unit.
 */
package app.geomap.ui;

import android.view.View;

import com.allevan.lorroren.navigation.route.NavigationRouter;
import com.allevan.maps.geomap.GeoMapLayoutData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RouteClickHandler extends Lambda implements Function1 {
    public final GeoMapFragment fragment;
    public final GeoMapLayoutData.Search search;

    public RouteClickHandler(GeoMapFragment geoMapFragment, GeoMapLayoutData.Search search) {
        super(1);
        this.fragment = geoMapFragment;
        this.search = search;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view fails this check with an exception before any navigation starts.
        Intrinsics.checkNotNullParameter(view, "it");
        KProperty<Object>[] kPropertyArr = GeoMapFragment.$$delegatedProperties;
        GeoMapFragment geoMapFragment = this.fragment;
        // The route comes from the Search object captured at construction, not from the current
        // layout data.
        NavigationRouter.DefaultImpls.navigate((NavigationRouter) geoMapFragment.navigationRouter.getValue(), this.search.route, geoMapFragment);
        return Unit.INSTANCE;
    }
}
