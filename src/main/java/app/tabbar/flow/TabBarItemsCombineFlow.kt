/*
 * Combines several optional tab-item flows into one list of the items that are currently present.
 */
package app.tabbar.flow

import com.allevan.lorroren.tabBar.TabBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class TabBarItemsCombineFlow(
		private vararg val flows: Flow<TabBarData.Item?>) : Flow<List<TabBarData.Item>> {
	override suspend fun collect(collector: FlowCollector<List<TabBarData.Item>>) {
		// combine emits only after every flow has produced a value. Nulls are dropped, so latest
		// values [a, null, c] become [a, c].
		combine(*flows) { args ->
			run early_return@{args.asList().filterNotNull()}
		}.collect(collector)
	}
}
