package com.allevan.lorroren.widgets.ui.linkscollectionwidget

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.n_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.diContainer
import app.di.get
import app.links.InjectedLazyProvider
import app.links.LinksLayoutChangeListener
import app.localization.StringResolver
import app.ui.binding.RecyclerTitleBinding
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.widgets.initializer.LinksCollectionWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import util.isNight

/**
 * An optional title over a row of links that scrolls sideways (LinksCollectionAdapter), each an
 * icon (its dark variant in night mode; tinted with the widget icon colour when it asks for it)
 * over an optional text. A tap opens the link's route, then logs the tap with the link's analytics
 * name. Once the first link is laid out, the links are spaced so that part of the next one shows.
 */
class LinksCollectionWidgetLayout(context: Context) : RedirectingWidgetLayout<LinksCollectionWidgetParameters>(context, null, 0) {

    override val widgetCategory: String = "links_collection_widget"
    override val binding: RecyclerTitleBinding
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_links_collection_min_margin)

    /** Set once the links' spacing decoration is added (LinksLayoutChangeListener). */
    @JvmField
    var spacingApplied: Boolean = false

    @Suppress("UNCHECKED_CAST")
    private val localizationService: StringResolver by lazy(InjectedLazyProvider(diContainer(), Unit, emptyArray()) as () -> StringResolver)

    init {
        LayoutInflater.from(context).inflate(R.layout.collection_widget, this)
        binding = RecyclerTitleBinding(this, requireViewById(R.id.widgetItems), requireViewById(R.id.widgetTitle))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun getTitle(data: LinksCollectionWidgetParameters): String? = data.title

    override fun bindWidget(data: LinksCollectionWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        binding.titleText.text = data.title?.let { localizationService.resolveOrKey(it) }
        binding.titleText.isVisible = data.title != null
        val adapter = LinksCollectionAdapter(fragmentManager.viewLifecycleOwner.lifecycleScope, LinksCollectionWidgetLayoutClickLambda(this, fragmentManager))
        binding.recyclerView.adapter = adapter
        adapter.submitList(data.links.map { link ->
            LinksCollectionAdapter.LinkItem(
                link.text,
                if (isNight()) link.icon.dark else link.icon.light,
                link.icon.shouldColor,
                link.onTap,
                data.tapAnalytics(key, link.analytics.itemName),
            )
        })
        binding.recyclerView.addOnLayoutChangeListener(LinksLayoutChangeListener(this))
    }

    /** Opens the route link from the fragment (without logging a tap). */
    fun openLink(fragment: Fragment, routeLink: String?) {
        get<NavigationRouter>().navigate(routeLink, fragment)
    }

    companion object {
        @JvmField
        val initMarker: Int = 0
    }
}
