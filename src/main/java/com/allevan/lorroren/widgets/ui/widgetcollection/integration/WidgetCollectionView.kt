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

    init {
        itemAnimator = null
        clipChildren = false
        clipToPadding = false
    }

    fun createCellFlow(
        headerItem: HeaderItem? = null,
        items: List<ListItem>,
        lifecycleOwner: n_2,
        tag: String,
        conditionSetEvaluator: ConditionSetEvaluator = get(),
        addSpacingBetweenWidgets: Boolean = true,
        initialDataSet: ArrayList<ListItem>? = null,
    ): Flow<List<ListItem>> = channelFlow {
        // The layout is configured once, on the first collection.
        if (layoutManager == null) {
            // Skipped once a layout manager exists, so addSpacingBetweenWidgets only takes effect
            // on the first collection.
            setup(addSpacingBetweenWidgets)
        }

        // The adapter is created once; later calls reuse it and ignore their lifecycleOwner.
        val adapter = collectionAdapter ?: WidgetCollectionAdapter(lifecycleOwner, widgetResolver).also {
            collectionAdapter = it
            this@WidgetCollectionView.adapter = it
        }

        // With initialDataSet, the header and filtered items are appended to the caller's own
        // list, and that same list is submitted and emitted.
        val data = initialDataSet ?: arrayListOf()
        if (headerItem != null) {
            data.add(headerItem)
        }
        // Items that are not a ConditionProvider are always kept; others only when their condition
        // set is satisfied for tag.
        items.filterTo(data) { item ->
            item !is ConditionProvider || conditionSetEvaluator.isSatisfied(item.conditionSet, tag)
        }

        adapter.submitList(data)
        send(data)
    }

    private fun setup(addSpacingBetweenWidgets: Boolean) {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(WidgetSpacing(addSpacingBetweenWidgets))
    }

    sealed interface ListItem

    data class HeaderItem(
        val info: WidgetCollectionConfiguration.Instance.HeaderInfo,
    ) : ListItem

    data class WidgetItem(
        val key: WidgetCollectionConfiguration.Instance.WidgetKey,
        val params: JsonEncodable<*>,
        override val conditionSet: ConditionSet?,
    ) : ListItem, ConditionProvider
}
