/*
 * Binds a WidgetCollectionView to an optional header and to the widgets whose authorization flows
 * currently report true. run sets the view up once, turns each widget into a flow of the widget or
 * null, and combines those flows into the list of authorized widgets. On each change it submits
 * the header followed by the widgets to the adapter, and sends whether anything is visible to the
 * producer scope.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.conditions.ConditionSetEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.ViewBindingHelper
import adapters.WidgetCollectionAdapter

class BindWidgetsCoroutine(
    private val view: WidgetCollectionView,
    private val showLoading: Boolean,
    private val fragment: Fragment,
    private val screenName: String,
    private val listeners: List<Job>,
    private val selection: WidgetCollectionView.HeaderItem?,
    private val widgets: List<WidgetCollectionView.WidgetItem>,
    private val authorizer: ConditionSetEvaluator,
) {

    suspend fun run(scope: ProducerScope<Boolean>) {
        // The isSetup flag keeps repeated run calls from rebuilding the adapter, so its existing
        // list survives.
        if (!view.isSetup) {
            view.setupView(showLoading)

            view.adapter = WidgetCollectionAdapter(
                widgetResolver = view.resolverOf(),
                fragment = fragment,
                screenName = screenName,
                listeners = listeners
            ).also {
                // widgetAdapter keeps the concrete adapter type, which submitList below needs.
                view.widgetAdapter = it
            }

            view.isSetup = true
        }

        // An empty widget list maps to a single empty emission, so the header alone can still be
        // shown.
        val items: Flow<List<WidgetCollectionView.WidgetItem>> = when {
            widgets.isNotEmpty() ->
                widgets.map { item ->
                    AuthorizedFlow(
                        authorizationFlow = ViewBindingHelper.observeAuthorization(item, authorizer),
                        item = item,
                    )
                }.let {
                    CombinedFlow(it.toTypedArray<Flow<WidgetCollectionView.WidgetItem?>>())
                }
            else -> flowOf(emptyList())
        }

        // selection is a one-value flow, so emissions here come only from authorization changes,
        // and upstream work runs on Dispatchers.Default.
        combine(
            flowOf(selection),
            items,
        ) { selection, widgets -> Pair(selection, widgets) }
            .flowOn(Dispatchers.Default)
            .collectLatest { (selection, widgets) ->
                val newItems: MutableList<WidgetCollectionView.ListItem> =
                    mutableListOf<WidgetCollectionView.ListItem>().apply {
                        // The header, if present, always comes first, ahead of the widgets.
                        selection?.let(::add)
                        addAll(widgets)
                    }

                // This is true exactly when newItems is non-empty. For example, no header and
                // three widgets with one unauthorized gives two items and true, while no header
                // and all widgets unauthorized gives false.
                val isVisible: Boolean = widgets.isNotEmpty() || selection != null

                view.widgetAdapter.submitList(newItems)
                view.isVisible = newItems.isNotEmpty()

                // Because of collectLatest, a newer combination cancels this block if it is still
                // suspended in send.
                scope.send(isVisible)
            }
    }

    // Emits the item while it is authorized and null otherwise
    private class AuthorizedFlow(
        private val authorizationFlow: Flow<Boolean>,
        private val item: WidgetCollectionView.WidgetItem,
    ) : Flow<WidgetCollectionView.WidgetItem?> {
        /**
         * Each authorization value re-emits, so a widget can disappear and come back as its
         * authorization changes.
         */
        override suspend fun collect(collector: FlowCollector<WidgetCollectionView.WidgetItem?>) {
            authorizationFlow.collect {
                if (it) {
                    collector.emit(item)
                } else {
                    collector.emit(null)
                }
            }
        }
    }

    // Combines the per-item flows into the list of currently authorized items
    private class CombinedFlow(
        private val flows: Array<Flow<WidgetCollectionView.WidgetItem?>>,
    ) : Flow<List<WidgetCollectionView.WidgetItem>> {
        override suspend fun collect(collector: FlowCollector<List<WidgetCollectionView.WidgetItem>>) {
            // combine waits until every flow has emitted once and keeps the widgets' original
            // order, and filterNotNull drops the unauthorized ones.
            combine(*flows) { items -> items.toList().filterNotNull() }
                .collect(collector)
        }
    }
}
