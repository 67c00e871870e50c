/*
 * Shows locations and widget collections in one list with two view types. A LocationItem becomes a
 * card row, and anything else becomes a widget collection cell. On bind, a card gets its name,
 * subtitle, photo and favorite state, plus two handlers: ItemClickHandler, given this adapter, and
 * ItemToggleHandler, given the holder. WidgetItemDiffCallback decides which rows changed.
 */
package widgetcollection2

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
 * The rows of the locations list: a card per location (a tap opens it through [clickListener],
 * the star adds it to or removes it from [favorites], logged under the screen [analyticsContext])
 * and the widget collections set between them.
 */
@Suppress("UNCHECKED_CAST")
class WidgetAdapter(
    @JvmField val favorites: StoredListStore<Any>,
    @JvmField val analyticsContext: String,
    @JvmField val clickListener: Function1<WidgetItem.LocationItem, Unit>,
    private val fragment: Fragment,
) : ListAdapter<WidgetItem, RecyclerView.ViewHolder>(WidgetItemDiffCallback() as DiffUtil.ItemCallback<WidgetItem>) {

    inner class ItemHolder(view: View) : ListCardHolder(view, fragment) {
        /**
         * Lets handlers that hold only the card holder reach the adapter's favorites store,
         * analytics context and click listener.
         */
        @JvmField
        val adapter: WidgetAdapter = this@WidgetAdapter
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position) is WidgetItem.LocationItem) CARD else WIDGETS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CARD) ItemHolder(ListCardHolder.inflate(parent))
        else WidgetCollectionCell(WidgetCollectionCellBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder picked the holder type from the same item
        // check. Each widget cell is emptied with clearAll before bind, so a reused cell never
        // shows another row's widgets.
        when (val item = getItem(position)) {
            is WidgetItem.LocationItem -> (holder as ItemHolder).bindCard(
                item.name,
                item.subtitle,
                item.photo,
                item.isFavorite,
                { ItemClickHandler(this, item).invoke(it) },
                { ItemToggleHandler(holder, item).invoke(it) },
            )
            is WidgetItem.WidgetCollectionHolder -> (holder as WidgetCollectionCell).run { clearAll(); bind(item.widgets, fragment, analyticsContext, null) }
        }
    }

    private companion object {
        const val CARD = 0
        const val WIDGETS = 1
    }
}
