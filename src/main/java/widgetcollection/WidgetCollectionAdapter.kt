/*
 * Renders a mixed list in two row types. getItemViewType maps cards to CARD and every other item
 * to WIDGETS. onCreateViewHolder inflates a card holder or a widget collection cell for that type,
 * and onBindViewHolder fills it. Card taps and star taps go to ItemClickHandler and
 * FavoriteClickHandler, which receive this adapter or the holder together with the item.
 * CollectionItemDiffCallback decides which rows changed.
 */
package widgetcollection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WidgetCollectionCellBinding
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCell
import lists.ListCardHolder
import store.StoredListStore

/**
 * The rows of the performers list: a card per performer (a tap opens it through [onItemClick],
 * the star adds it to or removes it from [favoritesManager], logged under the screen
 * [eventSource]) and the widget collections set between them.
 */
@Suppress("UNCHECKED_CAST")
class WidgetCollectionAdapter(
    @JvmField val favoritesManager: StoredListStore<Any>,
    @JvmField val eventSource: String,
    @JvmField val onItemClick: Function1<CollectionItem.Card, Unit>,
    private val fragment: Fragment,
) : ListAdapter<CollectionItem, RecyclerView.ViewHolder>(CollectionItemDiffCallback() as DiffUtil.ItemCallback<CollectionItem>) {

    inner class ItemViewHolder(view: View) : ListCardHolder(view, fragment) {
        /**
         * Kept as a field, so code given only the holder can reach this adapter's favorites store,
         * event source and click callback.
         */
        @JvmField
        val adapter: WidgetCollectionAdapter = this@WidgetCollectionAdapter
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position) is CollectionItem.Card) CARD else WIDGETS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CARD) ItemViewHolder(ListCardHolder.inflate(parent))
        else WidgetCollectionCell(WidgetCollectionCellBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts rely on getItemViewType: a card always gets an ItemViewHolder, and any
        // other item gets a WidgetCollectionCell. A widget cell is cleared before each bind, so a
        // reused cell starts empty before its item's widgets are bound under the screen's event
        // source.
        when (val item = getItem(position)) {
            is CollectionItem.Card -> (holder as ItemViewHolder).bindCard(
                item.name,
                item.subtitle,
                item.photo,
                item.isFavorite,
                { ItemClickHandler(this, item).invoke(it) },
                { FavoriteClickHandler(holder, item).invoke(it) },
            )
            is CollectionItem.WidgetCollectionHolder -> (holder as WidgetCollectionCell).run { clearAll(); bind(item.widgets, fragment, eventSource, null) }
        }
    }

    private companion object {
        const val CARD = 0
        const val WIDGETS = 1
    }
}
