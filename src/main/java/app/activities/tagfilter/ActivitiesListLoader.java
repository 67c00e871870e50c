/*
 * Builds the list shown on the tag-filtered activities screen from the latest favorite ids and
 * activity list. invoke receives the two values, copies this loader into a fresh instance holding
 * them, and runs invokeSuspend at once. invokeSuspend turns each activity into a localized card
 * with a favorite flag, sorts the cards, and drops non-favorites when the filter is in favorites
 * mode. It then splices cached widget collections in at their keyed positions. The view model
 * supplies the localization service, locale, filter mode and widget cache.
 */
package app.activities.tagfilter;

import collections.CollectionsKt;
import collections.IterablesKt;
import collections.MutableCollectionsKt;

import app.content.ContentActivity;
import app.favorites.FavoriteListItem;
import app.localization.StringResolver;
import app.support.AppUtils;
import app.support.Logger2;

import comparisons.ComparableComparator;

import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@DebugMetadata(c = "com.allevan.event.activity.viewmodel.ActivitiesListViewModel$getItems$1", f = "ActivitiesListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ActivitiesListLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set on each per-call instance from the first combined value; whether it holds an activity's
    // id decides the card's favorite flag and, in favorites mode, whether the card stays.
    public Set favoriteIds;

    // Activities to turn into cards, taken from the second combined value and cast to a List.
    public List items;

    // The arity 3 passed to super matches invoke's three arguments: favorite ids, items and the
    // continuation.
    public ActivitiesListLoader(ActivitiesListViewModel viewModel, List<WidgetCollectionCellLayoutData> layoutData, Continuation<? super ActivitiesListLoader> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
        this.layoutData = layoutData;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Set set = (Set) o;
        List list = (List) o1;
        // A new instance per call gives each run its own favoriteIds and items, so this instance's
        // fields are never overwritten.
        ActivitiesListLoader mainCoroutine = new ActivitiesListLoader(viewModel, layoutData, (Continuation) o2);
        mainCoroutine.favoriteIds = (Set) set;
        mainCoroutine.items = (List) list;
        // invokeSuspend has no suspension point, so this returns the finished list directly.
        return mainCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);
        Set favoriteIds = (Set) this.favoriteIds;
        Iterable<ContentActivity> items = (List) this.items;
        // Presized to the number of items, or to 10 when the iterable's size is not known.
        ArrayList cards = new ArrayList(IterablesKt.collectionSizeOrDefault(items, 10));
        Iterator<ContentActivity> it = items.iterator();
        while (it.hasNext()) {
            ContentActivity contentActivity = (ContentActivity) it.next();
            StringResolver localizationService = viewModel.getStateStore();
            Intrinsics.checkNotNullParameter(contentActivity, "<this>");
            Intrinsics.checkNotNullParameter(localizationService, "localizationService");
            Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
            String title = Logger2.localize(localizationService, contentActivity.name);
            String subtitle = contentActivity.subtitle;
            // The card gets the id, localized title, localized subtitle or null, first photo or
            // null, the order value, and whether the id is in favoriteIds.
            cards.add(new FavoriteListItem.CardItem(
                    contentActivity.getItemId().longValue(),
                    title,
                    subtitle != null ? Logger2.localize(localizationService, subtitle) : null,
                    CollectionsKt.firstOrNull(contentActivity.photos),
                    contentActivity.order,
                    Boolean.valueOf(favoriteIds.contains(contentActivity.getItemId()))));
        }
        ComparableComparator comparableComparator = new ComparableComparator();
        // Cards are sorted by order, then by name in lower case for the view model's locale.
        Comparator comparator = new Comparator() {
            @Override
            public final int compare(Object o, Object o1) {
                // Primary sort key: each card's order value.
                return comparableComparator.compare(((FavoriteListItem.CardItem) o).order, ((FavoriteListItem.CardItem) o1).order);
            }
        };
        Comparator comparator2 = new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                int n = comparator.compare(a, b);
                if (n != 0) {
                    return n;
                }
                // Lowercasing with the view model's locale makes the tie-break ignore case, so
                // "apple" and "Apple" compare equal.
                String name = ((FavoriteListItem.CardItem) a).name.toLowerCase(viewModel.getLocale());
                String otherName = ((FavoriteListItem.CardItem) b).name.toLowerCase(viewModel.getLocale());
                return Logger2.compareValues(name, otherName);
            }
        };
        // The sorted copy is made mutable so that filtering and widget insertion can change it in
        // place.
        ArrayList result = CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith(cards, comparator2));
        if (viewModel.filteringHandler.getMode() == FilteringHandler.Mode.MY_FAVORITES) {
            MutableCollectionsKt.removeAll(result, new Function1() {
                @Override
                public final Object invoke(final Object o) {
                    FavoriteListItem item = (FavoriteListItem) o;
                    FavoriteListItem.CardItem card;
                    if (item instanceof FavoriteListItem.CardItem) {
                        card = (FavoriteListItem.CardItem) item;
                    } else {
                        card = null;
                    }
                    // Only cards whose id is missing from favoriteIds return true and are removed;
                    // any other kind of list item is kept.
                    return card != null ? !favoriteIds.contains(card.getItemId()) : false;
                }
            });
        }
        // Widgets are added only when at least one card remains, so an empty result stays empty.
        if (result.size() > 0) {
            List<WidgetCollectionCellLayoutData> layouts = layoutData;
            if (layouts != null) {
                int inserted = 0;
                // Each key is a position counted without earlier widgets. Example: entries keyed 2
                // then 5 over ten cards land at index 2 and then at 5 + 1 = 6, after the first
                // insert.
                for (Map.Entry<Integer, List<WidgetCollectionView.WidgetItem>> entry : viewModel.getCachedWidgetCollections(layouts).entrySet()) {
                    final int position = entry.getKey();
                    int nextInserted = inserted + 1;
                    int index = position;
                    index += inserted;
                    List<WidgetCollectionView.WidgetItem> widgets = entry.getValue();
                    FavoriteListItem.WidgetCollectionItem collectionItem = new FavoriteListItem.WidgetCollectionItem(entry.getKey(), widgets);
                    // A position past the current end is appended instead, so the widget still
                    // shows, at the tail.
                    if (result.size() > index) {
                        result.add(index, collectionItem);
                    }
                    else {
                        result.add(collectionItem);
                    }
                    inserted = nextInserted;
                }
            }
        }
        return result;
    }

    private final ActivitiesListViewModel viewModel;
    private final List<WidgetCollectionCellLayoutData> layoutData;
}
