/*
 * Builds the list shown by the location list. It turns each location into a list item marked as
 * favourite or not, drops non-favourites in the my-favourites filter mode, and then splices cached
 * widget collections into the result. invoke receives the favourite ids and the locations, stores
 * them on a fresh instance, and runs invokeSuspend on it at once. The body has no suspension
 * points, so it finishes within that call.
 */
package app.locationlist;

import app.locations.MapLocation;
import app.support.AppUtils;
import app.support.Logger2;

import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.maps.locationlist.LocationListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import widgetcollection2.WidgetItem;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListViewModel$getItems$1", f = "LocationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LocationListItemsCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Both inputs are written by invoke before invokeSuspend reads them; a fresh instance per call
    // keeps separate calls from sharing them.
    public Set<String> favoriteIds;
    public List<MapLocation> tags;
    public final LocationListViewModel viewModel;
    public final List<WidgetCollectionCellLayoutData> cellLayouts;

    public LocationListItemsCoroutine(LocationListViewModel locationListViewModel, List<WidgetCollectionCellLayoutData> list, Continuation<? super LocationListItemsCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = locationListViewModel;
        this.cellLayouts = list;
    }

    @Override
    public final Object invoke(Object set, Object list, Object continuation) {
        Set<String> favoriteIds = (Set<String>) set;
        List<MapLocation> tags = (List<MapLocation>) list;
        Continuation $completion = (Continuation) continuation;

        LocationListItemsCoroutine continuation2 = new LocationListItemsCoroutine(this.viewModel, this.cellLayouts, $completion);
        continuation2.favoriteIds = favoriteIds;
        continuation2.tags = tags;
        return continuation2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(result);

        final Set<String> favoriteIds = this.favoriteIds;

        Iterable<MapLocation> tags = this.tags;
        Collection<WidgetItem.LocationItem> destination = new ArrayList<>();

        for (MapLocation tag : tags) {
            String str = tag.itemId;
            String str2 = Logger2.localize(this.viewModel.strings, tag.name);
            // An absent subtitle or photo list becomes null instead of failing; otherwise only the
            // first photo is used.
            String subtitle = tag.subtitle != null ? Logger2.localize(this.viewModel.strings, tag.subtitle) : null;
            List<String> photos = tag.photos;
            String str3 = photos != null ? CollectionsKt.firstOrNull(photos) : null;
            Boolean bool = favoriteIds.contains(tag.itemId);
            destination.add(new WidgetItem.LocationItem(str, str2, subtitle, str3, bool));
        }

        // A mutable copy is needed because entries are removed and inserted below.
        ArrayList items = (ArrayList) CollectionsKt.toMutableList(destination);

        // Filtering runs before the collections are inserted, so their positions count only the
        // items that remain.
        if (this.viewModel.filteringHandler.getMode() == FilteringHandler.Mode.MY_FAVORITES) {
            CollectionsKt.removeAll(items, new MyFavoritesFilter(favoriteIds));
        }

        // An empty list, for example when no favourite is left, gets no widget collections and is
        // returned empty.
        if (items.size() > 0) {
            List<WidgetCollectionCellLayoutData> list2 = this.cellLayouts;
            if (list2 != null) {
                // Each insertion shifts the positions of the following collections by one
                int acc = 0;
                for (Map.Entry<Integer, List<WidgetCollectionView.WidgetItem>> entry : this.viewModel.getCachedWidgetCollections(list2).entrySet()) {
                    // Worked example: with ten items and cached collections at keys 2 and 5, the
                    // first goes to index 2 and the second to 5 + 1 = 6, so it still lands after
                    // the same five original items.
                    int n3 = entry.getKey() + acc++;
                    WidgetItem.WidgetCollectionHolder widgetCollectionHolder = new WidgetItem.WidgetCollectionHolder(entry.getKey(), entry.getValue());
                    if (items.size() > n3) {
                        items.add(n3, widgetCollectionHolder);
                    } else {
                        items.add(widgetCollectionHolder);
                    }
                }
            }
        }

        return items;
    }
}
