/*
 * Holds one badge cell of a RecyclerView. create inflates the item layout without attaching it to
 * the parent, and bind fills the cell's image, opacity and name and sets its tap listener.
 */
package app.badges2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import badges.BadgeViewData
import com.leap.punkrockbowling.R

/**
 * One badge of the badges grid: its image (faded while unearned) and name; a tap hands the badge
 * to [onItemClick].
 */
class BadgeView(
    view: View,
    @JvmField val onItemClick: (BadgeViewData) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val image: ImageView = view.requireViewById(R.id.pelvalia_badge_item_image)
    private val name: TextView = view.requireViewById(R.id.pelvalia_badge_item_name)

    fun bind(item: BadgeViewData) {
        image.setImageDrawable(item.image)
        // Opacity is set on both branches, so a recycled holder never keeps the faded look of the
        // badge it showed before.
        image.alpha = if (item.isEarned) 1f else UNEARNED_ALPHA
        name.text = item.name
        val click = BadgeItemClickHandler(this, item)
        // The listener is replaced on every bind, so a tap goes to the handler built for the item
        // currently shown.
        itemView.setOnClickListener { click.invoke(it) }
    }

    companion object {
        const val UNEARNED_ALPHA = 0.4f

        fun create(parent: ViewGroup, onItemClick: (BadgeViewData) -> Unit): BadgeView = BadgeView(
            LayoutInflater.from(parent.context).inflate(R.layout.pelvalia_badge_item, parent, false),
            onItemClick,
        )
    }
}
