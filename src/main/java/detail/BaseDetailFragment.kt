package detail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.fragment.base.LayoutDataFragment
import app.image.ImageLoader
import app.ui.ClickableSpanMovementMethod
import com.allevan.lorroren.databinding.FragmentDetailBinding
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lorroren.navigation.RedirectionHashOwner
import navigation.routing.RouteResolver
import schedule.ScheduleItemData
import serialization.JsonEncodable
import storage.ScheduleDetailStorage
import storage.StoredViewModel

/**
 * A detail screen (schedule item, activity, performer): a header with photo, title, subtitle and
 * an info line, a favourite toggle, the schedule item part, the description and a further-info
 * link, the item's schedule item rows and the widgets of its page. The layout data [T] comes from
 * the feature, or is restored through [parseLayoutData] when Android recreates the fragment.
 */
abstract class BaseDetailFragment<T : JsonEncodable<T>>(data: T?) : LayoutDataFragment<T>(data), RedirectionHashOwner {

    private var _binding: FragmentDetailBinding? = null

    /** The views of the screen, from onCreateView to onDestroyView. */
    protected val binding: FragmentDetailBinding
        get() = _binding ?: throw IllegalStateException("The detail view is not created")

    val layoutData: T
        get() = getData()

    /** Opens route links and routes. */
    val navigationRouter: NavigationRouter by lazy { get<NavigationRouter>() }

    private val routes: RouteResolver by lazy { get<RouteResolver>() }

    private var onRowTap: ((ScheduleItemData) -> Unit)? = null
    private var headerImage: String? = null
    private var imageJob: Job? = null
    private var widgetsJob: Job? = null

    /** The name of the screen in analytics. */
    abstract val screenName: String

    /** The stored list (My Schedule, My Activities, My Performers) the shown item can be kept in. */
    abstract fun getStorage(): ScheduleDetailStorage

    abstract fun parseLayoutData(encodedData: String): T

    abstract override fun getRedirectionHash(): RedirectionHash

    override fun restoreData(stringData: String): T = parseLayoutData(stringData)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = FragmentDetailBinding.inflate(inflater, container, false)
        // A description's links (HTML) open on a tap.
        created.detailDescription.movementMethod = ClickableSpanMovementMethod()
        _binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageJob = null
        widgetsJob = null
        _binding = null
    }

    /** Readies the empty screen: nothing is shown until the item arrives. */
    fun initViews() {
        binding.root.background = ColorDrawable(android.graphics.Color.WHITE)
        clearDetail()
        binding.detailProgress.isVisible = true
    }

    /**
     * Sets the header's own image (shown instead of the item's first photo), its info line and
     * what a tap on one of the item's schedule item rows does (null: rows cannot be tapped).
     */
    fun showHeader(image: String?, info: String?, onTap: ((ScheduleItemData) -> Unit)?) {
        headerImage = image
        onRowTap = onTap
        binding.detailHeaderInfo.showText(info)
        if (image != null) {
            loadImage(image)
        }
    }

    /** Shows the info line of the header; [isLive] marks an item happening now. */
    fun setHeaderInfo(info: String?, isLive: Boolean) {
        val live = if (isLive) getString(R.string.detail_live) else null
        binding.detailHeaderInfo.showText(listOfNotNull(live, info).joinToString(" · ").ifEmpty { null })
    }

    /** Empties everything the item fills in. */
    fun clearDetail() {
        binding.detailTitle.showText(null)
        binding.detailSubtitle.showText(null)
        binding.detailDescription.showText(null)
        binding.detailLink.showText(null)
        binding.detailRows.removeAllViews()
        binding.detailWidgets.removeAllViews()
        binding.detailFavorite.isVisible = false
    }

    fun setSubtitle(subtitle: String) {
        binding.detailSubtitle.showText(subtitle)
    }

    fun setTitle(title: String) {
        binding.detailTitle.showText(title)
    }

    /**
     * Shows the item: title, description, photo (unless the header has its own), its schedule item
     * rows and the widgets of its page. [requestFocus] moves accessibility focus to the title.
     */
    fun showDetail(item: DetailItem<*>, requestFocus: Boolean) {
        binding.detailProgress.isVisible = false
        binding.detailTitle.showText(item.title)
        binding.detailDescription.showText(item.description)
        if (headerImage == null) {
            loadImage(item.photos.firstOrNull())
        }
        showRows(item.detailRows)
        showWidgets(item.pageTag)
        if (requestFocus) {
            binding.detailTitle.requestFocus()
        }
    }

    /** Shows [texts]: the description when [item] has none, and the further-info link. */
    fun showTexts(item: DetailItem<*>, texts: DetailTexts?) {
        if (item.description.isNullOrEmpty()) {
            binding.detailDescription.showText(texts?.description)
        }
        binding.detailLink.showText(texts?.link?.takeIf { texts.linkAcknowledged })
    }

    fun setProgressVisible(visible: Boolean) {
        binding.detailProgress.isVisible = visible
    }

    /**
     * Shows the favourite toggle: its remove button while the item is kept in the screen's stored
     * list, else its add button. A tap calls [onAdd] or [onRemove], as the list holds the item
     * at that moment, and flips the button. [color] tints the icon.
     */
    fun setFavoriteControl(editing: FavoritesEditing, color: Int?, isFavorite: Boolean, itemId: Any?, onAdd: () -> Unit, onRemove: () -> Unit) {
        val button = binding.detailFavorite
        fun show(kept: Boolean) {
            val shown = if (kept) editing.remove else editing.add
            button.setImageResource(if (kept) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
            button.contentDescription = shown.accessibilityLabel ?: shown.title
            if (color != null) {
                button.setColorFilter(color)
            }
        }
        button.isVisible = true
        show(isFavorite)
        button.setOnClickListener {
            val kept = getStorage().storedIds().isFavorite(itemId)
            if (kept) onRemove() else onAdd()
            show(!kept)
        }
    }

    /** The route a link with parameters resolves to, or null when the link is unknown. */
    fun resolveRoute(link: String, parameters: Map<String, String>): Route? = routes.resolveRoute(link, parameters)

    private fun showRows(rows: List<ScheduleItemData>) {
        val container = binding.detailRows
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        rows.forEach { row ->
            val view = inflater.inflate(R.layout.detail_schedule_row, container, false)
            view.requireViewById<TextView>(R.id.detail_row_title).showText(row.title)
            val info = listOfNotNull(row.timeText(), row.stage?.name).joinToString(" · ")
            view.requireViewById<TextView>(R.id.detail_row_info).showText(info.ifEmpty { null })
            val tap = onRowTap
            if (tap != null) {
                view.setOnClickListener { tap(row) }
            }
            container.addView(view)
        }
    }

    private fun showWidgets(pageTag: String?) {
        val container = binding.detailWidgets
        container.removeAllViews()
        widgetsJob?.cancel()
        val widgets = (getStorage() as? StoredViewModel<*>)?.pageWidgets(pageTag).orEmpty()
        if (widgets.isEmpty()) {
            return
        }
        val view = WidgetCollectionView(container.context, null)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        widgetsJob = viewLifecycleOwner.lifecycleScope.launch {
            view.observeBinding(widgets, this@BaseDetailFragment, screenName, emptyList()).collect()
        }
    }

    private fun loadImage(name: String?) {
        val image = binding.detailImage
        imageJob?.cancel()
        image.setImageDrawable(null)
        image.isVisible = name != null
        if (name == null) {
            return
        }
        imageJob = viewLifecycleOwner.lifecycleScope.launch {
            get<ImageLoader>().load(name, false, false, null).flowOn(Dispatchers.IO).collect {
                image.setImageDrawable(it.drawable)
            }
        }
    }

    protected fun TextView.showText(text: CharSequence?) {
        this.text = text
        isVisible = !text.isNullOrEmpty()
    }
}
