/*
 * Turns an upstream of Boolean flags into a flow of one optional tab item. It emits the fixed item
 * for true and null for false.
 */
package app.tabbar.flow

import com.allevan.lorroren.tabBar.TabBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthorizedTabBarFlow(
		private val upstream: Flow<*>,
		private val transform: TabBarData.Item) : Flow<TabBarData.Item?> {
	override suspend fun collect(collector: FlowCollector<TabBarData.Item?>) {
		val newCollector = AuthorizedTabBarFlowCollector(collector, transform)
		upstream.collect(newCollector)
	}

	private class AuthorizedTabBarFlowCollector(
			private val collector: FlowCollector<TabBarData.Item?>,
			private val transform: TabBarData.Item) : FlowCollector<Any?> {
		override suspend fun emit(value: Any?) {
			// The value is cast to Boolean, so an upstream value that is not a Boolean makes the
			// cast throw. For example, true emits transform and false emits null.
			run transform@{ this@AuthorizedTabBarFlowCollector.collector.emit(if (value as Boolean) this@AuthorizedTabBarFlowCollector.transform else null) }
		}
	}
}
