/*
 * Turns one value of favorite ids and one list of performers into the rows shown by
 * PerformersListViewModel. invoke copies both into a fresh instance and runs invokeSuspend at
 * once; that body never suspends. Rows are built in four steps: each performer becomes a localized
 * card, the cards are sorted, non-favorites are dropped in favorites mode, and cached widget
 * collections from the view model are spliced in.
 */
package app.performers;

import app.localization.StringResolver;

import cm.c_2;

import com.allevan.event.performers.Performer;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import common.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import widgetcollection.CollectionItem;

/**
 * Builds the sorted performer list, filtered by the current filtering mode, with the widget
 * collections inserted at their positions.
 */
@DebugMetadata(c = "com.allevan.event.performers.viewmodel.PerformersListViewModel$getItems$1", f = "PerformersListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ItemsBuilderContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Captured once, when buildLayout creates this lambda; if it is null, no widget collections
    // are inserted.
    public final List<WidgetCollectionCellLayoutData> layoutData;
    // Set by invoke on a new instance for each call; the instance created in buildLayout keeps
    // these fields unset.
    public List performers;
    public Set favoriteIds;
    public final PerformersListViewModel viewModel;

    public ItemsBuilderContinuation(PerformersListViewModel viewModel, List<WidgetCollectionCellLayoutData> layoutData, Continuation<? super ItemsBuilderContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
        this.layoutData = layoutData;
    }

    @Override
    public final Object invoke(Object set, Object list, Object continuation) {
        // A new instance per call keeps repeated calls from overwriting each other's inputs; the
        // first argument must be the Set of favorite ids and the second the performer List, or
        // these casts throw.
        ItemsBuilderContinuation continuation2 = new ItemsBuilderContinuation(viewModel, layoutData, (Continuation) continuation);
        continuation2.favoriteIds = (Set) set;
        continuation2.performers = (List) list;
        return continuation2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Set favoriteIds = this.favoriteIds;
        List<Performer> performers = this.performers;

        final PerformersListViewModel viewModel = this.viewModel;

        // The capacity is the performer count.
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(performers, 10));
        for (Performer performer : performers) {
            StringResolver localizationService = viewModel.getStateStore();
            Intrinsics.checkNotNullParameter(performer, "<this>");
            Intrinsics.checkNotNullParameter(localizationService, "localizationService");
            Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
            // Name and subtitle are localized through the view model's StringResolver; a null
            // subtitle stays null and is not localized.
            String name = Logger.localize(localizationService, performer.name);
            String subtitle = performer.subtitle;
            String localizedSubtitle = subtitle != null ? Logger.localize(localizationService, subtitle) : null;
            // The card shows the first photo, if any; the favorite flag reflects only this emission's
            // favorite ids.
            arrayList.add(new CollectionItem.Card(performer.id, name, localizedSubtitle, (String) CollectionsKt.firstOrNull(performer.photos), performer.order,
                    Boolean.valueOf(favoriteIds.contains(performer.id))));
        }

        RowIndexComparator rowIndexComparator = new RowIndexComparator(new c_2());

        // sortedWith returns a new stable-sorted list, and toMutableList copies it so the removal
        // and insertions below can change it; cards with equal order fall back to the name
        // comparison, e.g. order-1 cards "beta" and "Alpha" come out Alpha, then beta.
        arrayList = CollectionsKt.toMutableList(CollectionsKt.sortedWith(arrayList, new NameTieBreakComparator(rowIndexComparator, viewModel)));

        // Only MY_FAVORITES filters; in any other mode every card is kept, non-favorites included
        // with their favorite flag false.
        if (viewModel.filteringHandler.getMode() == FilteringHandler.Mode.MY_FAVORITES) {
            CollectionsKt.removeAll(arrayList, new FavoriteFilter(favoriteIds));
        }


        // With no cards left, for example favorites mode with no favorites, the result stays empty
        // and no widget collections are added.
        if (arrayList.size() > 0) {
            final List<WidgetCollectionCellLayoutData> layoutDataList = this.layoutData;
            int indexOffset = 0;
            if (layoutDataList != null) {
                // Each key is a position among the cards, and indexOffset shifts it past holders
                // already inserted: with 8 cards and keys 2 then 5, the first holder lands at
                // index 2 and the second at 5 + 1 = 6, still just before the card originally at 5.
                for (Map.Entry<Integer, List<WidgetCollectionView.WidgetItem>> widgetCollectionItem : viewModel.getCachedWidgetCollections(layoutDataList).entrySet()) {
                    int startIndex = ((Number) widgetCollectionItem.getKey()).intValue() + indexOffset;

                    // The holder keeps the unshifted key, not the index it is inserted at.
                    CollectionItem.WidgetCollectionHolder item = new CollectionItem.WidgetCollectionHolder(((Number) widgetCollectionItem.getKey()).intValue(), widgetCollectionItem.getValue());

                    // A position at or past the current size appends instead of throwing
                    // IndexOutOfBoundsException; key 10 with 4 cards goes to the end.
                    if (arrayList.size() > startIndex) {
                        arrayList.add(startIndex, item);
                    } else {
                        arrayList.add(item);
                    }

                    // Each inserted holder shifts the positions of the following ones
                    indexOffset++;
                }
            }
        }


        // The result mixes Card and WidgetCollectionHolder items.
        return arrayList;
    }
}
