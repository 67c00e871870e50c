/*
 * Maps a stream of login states to a stream of Boolean match results. Each collect subscribes
 * upstream with a fresh LoggedInCheckCollector, which compares every value with data.isLoggedIn,
 * clears the session stored for condition's provider on a mismatch, and forwards the result.
 */
package app.calrerel.checks

import app.support.calrerelStore
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelLoggedInCondition
import app.widgets2.LazyProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInCheckFlow(
    @JvmField val upstream: CalrerelLoggedInCondition.LoggedInFlow,
    @JvmField val data: CalrerelLoggedInCondition.CalrerelLoggedInConditionData,
    @JvmField val condition: CalrerelLoggedInCondition
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            LoggedInCheckCollector(
                collector = collector,
                data = data,
                condition = condition
            )
        )
    }

    class LoggedInCheckCollector<T : Any>(
        @JvmField val collector: FlowCollector<Boolean>,
        @JvmField val data: CalrerelLoggedInCondition.CalrerelLoggedInConditionData,
        @JvmField val condition: CalrerelLoggedInCondition
    ) : FlowCollector<T> {

        // Emits whether the current login state matches the expected one
        public override suspend fun emit(newValue: T) {
            val isLoggedIn = newValue as Boolean

            val didMatch = isLoggedIn == data.isLoggedIn
            // On a mismatch the session is cleared before false is emitted, so downstream code
            // reacting to false runs after the reset; for example, expected true and received
            // false emits false.
            if (!didMatch) {
                val provider = condition.provider.get()

                calrerelStore(provider.storage).session.setValue(null)
            }

            collector.emit(didMatch)
        }
    }
}
