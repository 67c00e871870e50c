/*
 * Feeds a widget collection into a RecyclerView. View types are assigned lazily: the header has a
 * fixed type, and each distinct widget key gets the next index in keys the first time it is seen.
 * onCreateViewHolder uses that index to ask the factory for the widget's view. Binding sets up the
 * header view, or clears the holder and rebinds the widget layout with fresh listener jobs.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.n_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CollectionHeaderBinding
import app.widgets2.WidgetFactory
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.allevan.lorroren.widgets.ui.header.WidgetCollectionHeaderView
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import kotlinx.coroutines.Job
import viewholders.ListItemViewHolder

/**
 * Shows a widget collection: each widget item gets the layout its widget kind creates, bound to its
 * params on the screen named screenName; a header item shows the collection's header image.
 */
class WidgetCollectionAdapter(
    private val widgetResolver: WidgetFactory,
    private val fragment: Fragment,
    private val screenName: String,
    private val listeners: List<Job> = emptyList(),
) : ListAdapter<WidgetCollectionView.ListItem, ListItemViewHolder>(ItemDiff) {

    /**
     * The owner is passed on as the fragment argument, and listeners stays empty.
     */
    constructor(lifecycleOwner: n_2, widgetResolver: WidgetFactory, screenName: String = "") :
        this(widgetResolver, lifecycleOwner, screenName)

    /** The widget keys seen so far; a key's index is its view type. */
    private val keys = ArrayList<WidgetCollectionConfiguration.Instance.WidgetKey>()

    /**
     * Example: items with keys A, B, A get types 0, 1, 0, and a later key C gets 2. keys never
     * shrinks, so a type stays valid, and HEADER's -1 cannot clash with an index.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is WidgetCollectionView.HeaderItem -> HEADER
            is WidgetCollectionView.WidgetItem -> keys.indexOf(item.key).takeIf { it >= 0 } ?: keys.run {
                add(item.key)
                size - 1
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val view: View = if (viewType == HEADER) {
            CollectionHeaderBinding(WidgetCollectionHeaderView(parent.context, null)).root
        } else {
            // keys[viewType] works only because getItemViewType added the key before a holder of
            // that type is requested.
            widgetResolver.createWidget(keys[viewType], parent.context)
        }
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return object : ListItemViewHolder(view) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        (getItem(position) as? WidgetCollectionView.HeaderItem)?.let {
            (holder.itemView as WidgetCollectionHeaderView).setup(it.headerInfo)
        }
        // Header items stop here, since they are no WidgetItem; a widget view that is not a
        // WidgetLayout is left unbound.
        val item = getItem(position) as? WidgetCollectionView.WidgetItem ?: return
        val layout = holder.itemView as? WidgetLayout<*> ?: return
        holder.clearAll()
        // The holder's listener list is emptied before bindParams adds the new item's jobs, so a
        // reused holder does not keep the previous item's jobs.
        holder.listeners.clear()
        layout.bindParams(item.params, screenName, fragment as n_2, holder.listeners as MutableList<Job>)
    }

    override fun onViewRecycled(holder: ListItemViewHolder) {
        holder.clearAll()
    }

    private object ItemDiff : DiffUtil.ItemCallback<WidgetCollectionView.ListItem>() {
        /**
         * Both checks use equals, so any change to an item is treated as a different item rather
         * than an update of the same one.
         */
        override fun areItemsTheSame(oldItem: WidgetCollectionView.ListItem, newItem: WidgetCollectionView.ListItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: WidgetCollectionView.ListItem, newItem: WidgetCollectionView.ListItem): Boolean =
            oldItem == newItem
    }

    private companion object {
        const val HEADER = -1
    }
}
