/*
 * Describes the settings a list screen reads: analytics, search, filtering, title, widget cells,
 * favorites and redirection hash. It stays JSON-encodable as its own type parameter T.
 */
package app.lists;

import com.allevan.lorroren.favorites.FavoriteConfig;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.lists.Analytics;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import java.util.List;

import serialization.JsonEncodable;

public interface ListScreenConfig<T extends JsonEncodable<T>> extends JsonEncodable<T> {

    Analytics getAnalytics();

    Search getSearch();

    FilteringInfo getFilteringInfo();

    String getTitle();

    List<WidgetCollectionCellLayoutData> getWidgetCells();

    FavoriteConfig getFavoriteConfig();

    RedirectionHash getRedirectionHash();
}
