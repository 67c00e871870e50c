/*
 * Binds one card row of a RecyclerView list: texts, an optional favourite star, and a photo loaded
 * through the app's ImageLoader. Each bindCard call sets every view and click listener again, so a
 * recycled holder keeps nothing from its previous item. loadPhoto cancels the earlier image job
 * before starting a new one. Photo loading runs in the fragment's view-lifecycle scope, so it
 * stops when the view is destroyed. inflate creates the list_card_item layout that the secondary
 * constructor looks up by id.
 */
package lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.di.get
import app.image.ImageLoader
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * A card row of a list screen: photo, name, subtitle and, when the list has favourites, a
 * favourite toggle (those of layout list_card_item, or of another card's binding). Images load
 * while the fragment's view lives.
 */
open class ListCardHolder(
    view: View,
    private val photo: ImageView,
    private val name: TextView,
    private val subtitle: TextView,
    private val favorite: ImageView,
    private val fragment: Fragment,
) : RecyclerView.ViewHolder(view) {
    /**
     * The image load now feeding photo. It is kept so that a rebind can cancel it before a stale
     * image lands on the reused row.
     */
    private var photoJob: Job? = null

    constructor(view: View, fragment: Fragment) : this(
        view,
        view.requireViewById(R.id.list_card_photo),
        view.requireViewById(R.id.list_card_name),
        view.requireViewById(R.id.list_card_subtitle),
        view.requireViewById(R.id.list_card_favorite),
        fragment,
    )

    fun bindCard(
        name: String?,
        subtitle: String?,
        photo: String?,
        isFavorite: Boolean?,
        onClick: (View) -> Unit,
        onFavoriteClick: (View) -> Unit,
    ) {
        this.name.text = name
        this.subtitle.text = subtitle
        // A null or empty subtitle hides the line, so the card leaves no blank gap.
        this.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null favourite state means the list shows no favourites.
        favorite.visibility = if (isFavorite == null) View.GONE else View.VISIBLE
        // isFavorite == true treats null as not favourite, though the star is already hidden in
        // that case.
        favorite.setImageResource(if (isFavorite == true) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
        favorite.isSelected = isFavorite == true
        favorite.setOnClickListener { onFavoriteClick(it) }
        itemView.setOnClickListener { onClick(it) }
        loadPhoto(photo)
    }

    private fun loadPhoto(name: String?) {
        photoJob?.cancel()
        photo.setImageDrawable(null)
        photo.visibility = if (name == null) View.GONE else View.VISIBLE
        if (name != null) {
            // viewLifecycleOwner throws when the fragment has no view, so bind rows only while the
            // view exists.
            photoJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                // flowOn moves the loading to the IO dispatcher, while collection stays on
                // lifecycleScope's main dispatcher, so each emitted drawable is set on the UI
                // thread and replaces the one before it.
                get<ImageLoader>().load(name, false, false, null).flowOn(Dispatchers.IO).collect {
                    photo.setImageDrawable(it.drawable)
                }
            }
        }
    }

    companion object {
        fun inflate(parent: ViewGroup): View =
            LayoutInflater.from(parent.context).inflate(R.layout.list_card_item, parent, false)
    }
}
