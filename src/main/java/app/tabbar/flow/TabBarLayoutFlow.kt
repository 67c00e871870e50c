/*
 * Maps each list of tab items to a TabBarLayout. The layout pairs that list with the default tab
 * index from a fixed layout data object.
 */
package app.tabbar.flow

import com.allevan.lorroren.tabBar.TabBarData
import com.allevan.lorroren.tabBar.TabBarLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TabBarLayoutFlow(
		private val upstream: Flow<List<TabBarData.Item>>,
		private val transform: TabBarLayoutData) : Flow<TabBarLayout> {
	override suspend fun collect(collector: FlowCollector<TabBarLayout>) {
		val newCollector = TabBarLayoutFlowCollector(collector, transform)
		upstream.collect(newCollector)
	}

	private class TabBarLayoutFlowCollector(
			private val collector: FlowCollector<TabBarLayout>,
			private val transform: TabBarLayoutData) : FlowCollector<List<TabBarData.Item>> {
		override suspend fun emit(value: List<TabBarData.Item>) {
			// defaultTabIndex is passed through unchecked against the list size. With an index of
			// 2 and a one-item list, the layout still carries index 2.
			run transform@{ this@TabBarLayoutFlowCollector.collector.emit(TabBarLayout(this@TabBarLayoutFlowCollector.transform.defaultTabIndex, value)) }
		}
	}
}
