/*
 * A RecyclerView that lists an optional header followed by widget items, dropping items whose
 * conditions fail for the screen. createCellFlow configures the layout on first use, then creates
 * and caches an adapter. It filters the items, submits them, and emits that list once before the
 * flow completes. observeBinding hands the whole job to BindWidgetsCoroutine instead.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import adapters.WidgetCollectionAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.n_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import condition.ConditionProvider
import app.conditions.ConditionSetEvaluator
import app.di.get
import app.di.inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.widgets2.WidgetFactory
import serialization.JsonEncodable
import widgets.WidgetSpacing

class WidgetCollectionView(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs, 0) {
    private val widgetResolver: WidgetFactory by inject()
    var collectionAdapter: WidgetCollectionAdapter? = null
    var pendingSetup: Boolean = false

    /**
     * With no item animator, list changes apply at once; with clipping off, children may draw into
     * the padding and past their bounds.
     */
    init {
        itemAnimator = null
        clipChildren = false
        clipToPadding = false
    }

    fun createCellFlow(
        header: HeaderItem? = null,
        widgetViews: List<ListItem>,
        viewLifecycleOwner: n_2,
        screenId: String,
        conditionSetEvaluator: ConditionSetEvaluator = get(),
        addSpacingBetweenWidgets: Boolean = true,
        initialDataSet: ArrayList<ListItem>? = null,
    ): Flow<List<ListItem>> = channelFlow {
        // The layout is configured once, on the first collection.
        if (layoutManager == null) {
            // setup adds a new spacing decoration on every call, so this guard keeps spacing from
            // stacking on later collections.
            setup(addSpacingBetweenWidgets)
        }

        // The first adapter is stored and attached to the view; later collections reuse it, so
        // only the submitted list changes.
        val adapter = collectionAdapter ?: WidgetCollectionAdapter(viewLifecycleOwner, widgetResolver, screenId).also {
            collectionAdapter = it
            this@WidgetCollectionView.adapter = it
        }

        // A given initialDataSet is appended to in place, so its existing entries stay ahead of
        // the header and widgets.
        val data = initialDataSet ?: arrayListOf()
        if (header != null) {
            data.add(header)
        }
        // Non-ConditionProvider items always pass; e.g. a header plus three widgets with one
        // failing yields header, widget, widget.
        widgetViews.filterTo(data) { item ->
            item !is ConditionProvider || conditionSetEvaluator.isSatisfied(item.conditionSet, screenId)
        }

        // The block ends after this send, so the flow emits exactly one list and completes.
        adapter.submitList(data)
        send(data)
    }

    /** Set once BindWidgetsCoroutine has given the view its layout manager and adapter. */
    var isSetup: Boolean = false
    lateinit var widgetAdapter: WidgetCollectionAdapter

    fun resolverOf(): WidgetFactory = widgetResolver

    /** Lays the view out; showLoading has no separate loading state here. */
    fun setupView(showLoading: Boolean) = setup(true)

    /**
     * Shows the header and the widgets whose conditions hold, updating as conditions change; emits
     * whether anything is visible.
     */
    fun observeBinding(
        widgetItems: List<WidgetItem>,
        fragment: androidx.fragment.app.Fragment,
        screenName: String,
        listeners: List<kotlinx.coroutines.Job>,
        header: HeaderItem? = null,
        showLoading: Boolean = false,
        conditionSetEvaluator: ConditionSetEvaluator = get(),
    ): Flow<Boolean> = channelFlow {
        BindWidgetsCoroutine(this@WidgetCollectionView, showLoading, fragment, screenName, listeners, header, widgetItems, conditionSetEvaluator).run(this)
    }

    /**
     * LinearLayoutManager lays rows out vertically by default.
     */
    private fun setup(addSpacingBetweenWidgets: Boolean) {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(WidgetSpacing(addSpacingBetweenWidgets))
    }

    sealed interface ListItem

    data class HeaderItem(
        val headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo,
    ) : ListItem

    /**
     * Exposes conditionSet through ConditionProvider, which is what createCellFlow filters on.
     */
    data class WidgetItem(
        val key: WidgetCollectionConfiguration.Instance.WidgetKey,
        val params: JsonEncodable<*>,
        override val conditionSet: ConditionSet?,
    ) : ListItem, ConditionProvider
}
