package storage

import androidx.lifecycle.ViewModel
import app.widgets2.WidgetCollectionLookup
import app.widgets2.WidgetFactory
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionMappingKt
import store.StoredListStore

/**
 * The view model of a detail screen whose item the user can keep in [store] (My Schedule,
 * My Activities, My Performers). It also builds the widgets of the screen's page, the widget
 * collection keyed by the item's page tag.
 */
abstract class StoredViewModel<T>(
    private val collectionLookup: WidgetCollectionLookup,
    private val widgetFactory: WidgetFactory,
    private val store: StoredListStore<T>,
) : ViewModel(), ScheduleDetailStorage {

    /** Whether items are in the store, by id. */
    class Favorites<T>(private val store: StoredListStore<T>) {
        fun isFavorite(id: T): Boolean = store.contains(id)

        /** Whether the item with this id is kept, i.e. shown with the remove button. */
        fun findFavoriteItem(id: T): Boolean = isFavorite(id)
    }

    val favorites: Favorites<T> = Favorites(store)

    private val widgetsByPage = HashMap<String, List<WidgetCollectionView.WidgetItem>>()

    override fun storedIds(): StoredListStore<*> = store

    /**
     * The widgets of the page tagged [pageTag] (empty when no widget collection has that key); built
     * once per page and kept while the view model lives.
     */
    @Suppress("UNCHECKED_CAST")
    fun pageWidgets(pageTag: String?): List<WidgetCollectionView.WidgetItem> {
        if (pageTag == null) {
            return emptyList()
        }
        return widgetsByPage.getOrPut(pageTag) {
            val instance = collectionLookup.getInstance(pageTag) ?: return@getOrPut emptyList()
            WidgetCollectionMappingKt.toCellViews(instance.widgets, widgetFactory) as List<WidgetCollectionView.WidgetItem>
        }
    }
}
