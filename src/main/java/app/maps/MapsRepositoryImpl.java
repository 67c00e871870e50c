/*
 * Holds the current maps configuration and derives MapLocation entries from it each time they are
 * needed. Lookup, filtering and the flow-based filter all go through getEntries, so any change of
 * configuration or a clear shows up in the next call. The order of entries is decided in
 * filterEntries: an optional case-insensitive sort by localized name runs first, then a sort by
 * each location's order value. The localization service is used only to turn names into text for
 * that sort.
 */
package app.maps;

import app.localization.StringResolver;
import app.locations.MapLocation;

import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.maps.recipe.LocationDetailConfigurationData;
import com.allevan.maps.recipe.MapsConfiguration;

import comparisons.OrderComparator;

import flow.ListFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MapsRepositoryImpl implements app.maps.MapsRepository {
    public final StringResolver localization;
    /**
     * Null until setConfiguration is first called, and null again after clear. While it is null,
     * every query sees no entries.
     */
    public MapsConfiguration configuration;

    public MapsRepositoryImpl(final StringResolver localization) {
        Intrinsics.checkNotNullParameter(localization, "localization");
        this.localization = localization;
    }

    @Override
    public void setConfiguration(final MapsConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
    }

    @Override
    public MapLocation findById(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // A linear scan over a freshly built list, which returns the first location whose id
        // equals the argument, or null when none does.
        for (final Object next : getEntries()) {
            if (Intrinsics.areEqual(((MapLocation)next).id, id)) {
                Object o = next;
                return (MapLocation)o;
            }
        }
        Object o = null;
        return (MapLocation)o;
    }

    @Override
    public final List<MapLocation> filterEntries(final Predicate<List<String>> predicate, final boolean sortByName) {
        final Iterable entries = getEntries();
        final Collection<Object> list = new ArrayList();
        for (final Object next : entries) {
            boolean matches = true;
            // With a null predicate, every entry passes.
            if (predicate != null) {
                final MapLocation location = (MapLocation)next;
                List tags;
                if ((tags = location.tags) == null) {
                    // A location with no tags is tested as if it had an empty tag list, so the
                    // predicate never receives null.
                    tags = EmptyList.INSTANCE;
                }
                if (!predicate.test(tags)) {
                    matches = false;
                }
            }
            if (!matches) {
                continue;
            }
            list.add(next);
        }
        List result = CollectionsKt.toList((Iterable<?>)list);
        // Optionally sort by localized name, ignoring case
        if (sortByName) {
            result = CollectionsKt.sortedWith(result, new Comparator() {
                @Override
                public final int compare(final Object o, final Object o1) {
                    final MapLocation location = (MapLocation)o;
                    final MapsRepositoryImpl repository = MapsRepositoryImpl.this;
                    // Each name is localized and lower-cased with the app's locale on every
                    // comparison, so the name sort costs two localizations per comparison.
                    final String s = Logger2.localize(repository.localization, location.name).toLowerCase(AppUtils2.getApp().getLocale());
                    Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(locale)");
                    final MapLocation location1 = (MapLocation)o1;
                    final String s1 = Logger2.localize(repository.localization, location1.name).toLowerCase(AppUtils2.getApp().getLocale());
                    Intrinsics.checkNotNullExpressionValue(s1, "this as java.lang.String).toLowerCase(locale)");
                    return Logger2.compareValues(s, s1);
                }
            });
        }
        // This order sort always runs last, so it decides the final order and the name sort only
        // breaks ties. sortedWith is stable, so locations with equal order values keep their name
        // order. For example, with order values 2 for "Alpha", 1 for "Zeta" and 1 for "Beta", the
        // name sort gives Alpha, Beta, Zeta, and the order sort then gives Beta, Zeta, Alpha.
        return CollectionsKt.sortedWith(result, new SortIndexComparator<Object>(new OrderComparator()));
    }

    @Override
    public void clear() {
        this.configuration = null;
    }

    @Override
    public Object filter(final FilteringPredicate filteringPredicate, Continuation continuation) {

        FilteringPredicate.FilteringPredicateState filteringPredicateState;
        Predicate<List<String>> predicate;
        // With no filtering predicate, or one without a state, nothing is filtered out.
        if (filteringPredicate != null && (filteringPredicateState = filteringPredicate.getState()) != null) {
            predicate = filteringPredicateState.getPredicate();
        } else {
            predicate = null;
        }
        // This path always sorts by name before the order sort.
        final List<MapLocation> entries = this.filterEntries(predicate, true);
        return new ListFlow(entries);
    }

    /**
     * Builds a new list on each call, so the entries reflect the configuration as it is at that
     * moment. With no configuration or no locations map, the result is the shared empty list.
     */
    public final List<MapLocation> getEntries() {
        List<MapLocation> list = null;
        final MapsConfiguration configuration = this.configuration;
        if (configuration != null) {
            if (configuration.locations != null) {
                Set<Map.Entry<String, LocationDetailConfigurationData>> set = configuration.locations.entrySet();

                if (set != null) {
                    // One entry per configured location, keyed by its id
                    final Iterable<Object> list2 = (Iterable)set;
                    list = new ArrayList<MapLocation>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    final Iterator<Object> iterator = list2.iterator();
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        // The map key becomes the location id. The other fields are copied from
                        // the location's configuration data.
                        final MapLocation location = new MapLocation(((Map.Entry<String, LocationDetailConfigurationData>)next).getKey(), ((Map.Entry<String, LocationDetailConfigurationData>)next).getValue().name, ((Map.Entry<String, LocationDetailConfigurationData>)next).getValue().subtitle, ((Map.Entry<String, LocationDetailConfigurationData>)next).getValue().address, ((Map.Entry<String, LocationDetailConfigurationData>)next).getValue().images, ((Map.Entry<String, LocationDetailConfigurationData>)next).getValue().description, ((Map.Entry<String, LocationDetailConfigurationData>)next).getValue().bottomWidgetCollection, ((Map.Entry<String, LocationDetailConfigurationData>)next).getValue().tags, ((Map.Entry<String, LocationDetailConfigurationData>)next).getValue().order);
                        list.add(location);
                    }
                } else {
                    list = EmptyList.INSTANCE;
                }
            }
        }
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
