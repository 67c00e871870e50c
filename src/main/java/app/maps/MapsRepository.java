/*
 * Defines the operations for map locations: replacing the configuration that locations come from,
 * looking up one location by id, tag-based filtering with optional name sorting, and clearing.
 */
package app.maps;

import app.lists.FilterableList;
import app.locations.MapLocation;

import com.allevan.maps.recipe.MapsConfiguration;

import java.util.List;
import java.util.function.Predicate;

public interface MapsRepository extends FilterableList<MapLocation> {
    /**
     * Replaces the source of all entries that later lookups and filters see.
     */
    void setConfiguration(final MapsConfiguration configuration);

    MapLocation findById(final String id);

    /**
     * The predicate is tested against a location's tag list.
     */
    List<MapLocation> filterEntries(final Predicate<List<String>> predicate, final boolean sortByName);

    void clear();

    /**
     * filterEntries under the name the location list uses.
     */
    default List<MapLocation> filterByTag(final Predicate<List<String>> predicate, final boolean sortByName) {
        // Passes both arguments through unchanged.
        return filterEntries(predicate, sortByName);
    }
}
