/*
 * Wraps an upstream flow and forwards each item unchanged, but only after the flow in
 * transform.values has produced a non-null value. Each item is held back until then.
 */
package app.content.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ContentApplyFlow(
		private val upstream: Flow<*>,
		private val transform: NamedValues) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		// A new collector is built for each collect call, so every collection runs this gating
		// again.
		val newCollector = ContentApplyFlowCollector(collector, transform)
		upstream.collect(newCollector)
	}

	private class ContentApplyFlowCollector(
			private val collector: FlowCollector<Any?>,
			private val transform: NamedValues) : FlowCollector<Any?> {
		override suspend fun emit(value: Any?) {
			// Waits for the first value of the provider's flow before passing the item on
			transform.values.filterNotNull().first()
			// The wait above runs again for each item, because first() starts a new collection of
			// transform.values every time.
			collector.emit(value)
		}
	}
}
