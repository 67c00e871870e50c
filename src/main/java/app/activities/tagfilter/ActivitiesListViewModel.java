/*
 * Supplies the tag-filtered activities list. It keeps the activity repository and the favorite-id
 * store, and for given cell layout data builds a combined flow of favorite ids and filtered
 * activities, with ActivitiesListLoader as the combiner.
 */
package app.activities.tagfilter;

import app.content.activity.ContentActivityDao;
import app.favorites.FavoriteListItem;
import app.localization.StringResolver;
import app.widgets2.WidgetFactory;

import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.lists.ListViewModel;

import flow.CombinedFlow;

import java.util.List;
import java.util.Locale;

import flowops.Await;

import kotlin.jvm.internal.Intrinsics;

import store.StoredListStore;

public final class ActivitiesListViewModel extends ListViewModel<FavoriteListItem> {

    public final ContentActivityDao activityRepository;

    public final StoredListStore<Long> favoriteIdsStore;

    public ActivitiesListViewModel(
            ContentActivityDao activityRepository,
            FilteringHandler filteringHandler,
            WidgetFactory widgetFactory,
            StringResolver stringResolver,
            StoredListStore<Long> favoriteIdsStore,
            Locale locale
    ) {
        // The favorite-id store goes to the base class and is also kept here for buildLayout.
        super(filteringHandler, widgetFactory, stringResolver, favoriteIdsStore, locale);
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.activityRepository = activityRepository;
        this.favoriteIdsStore = favoriteIdsStore;
    }

    @Override
    public final CombinedFlow buildLayout(List list) {
        // Argument order matters: the loader casts its first value to the favorite-id Set and its
        // second to the activity List.
        return new CombinedFlow(favoriteIdsStore.asFlow(), new ActivitiesByTagFlow(this).getActivitiesForTags(filteringHandler.getFilterFlow()), new ActivitiesListLoader(this, list, null));
    }
}
