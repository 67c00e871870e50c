/*
 * Maps a StateFlow of ticket lists to a stream of Boolean results from condition.matchesTickets.
 * Each collect subscribes upstream with a new TicketsCheckCollector holding the same condition and
 * parameter, which checks every received list and emits the answer downstream.
 */
package app.calrerel.checks

import com.allevan.ticketing.providers.calrerel.conditions.CalrerelTicketsCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow as a1_2

class TicketsCheckFlow(
    @JvmField val upstream: a1_2<List<CalrerelTicket>>,
    @JvmField val condition: CalrerelTicketsCondition,
    @JvmField val parameter: CalrerelTicketsCondition.CalrerelTicketsConditionParameter
): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            TicketsCheckCollector(
                collector = collector,
                condition = condition,
                parameter = parameter
            )
        )
    }

    class TicketsCheckCollector<T : Any>(
        @JvmField val collector: FlowCollector<Boolean>,
        @JvmField val condition: CalrerelTicketsCondition,
        @JvmField val parameter: CalrerelTicketsCondition.CalrerelTicketsConditionParameter
    ): FlowCollector<T> {

        public override suspend fun emit(newValue: T) {
            val tickets = newValue as List<CalrerelTicket>

            val value = condition.matchesTickets(
                tickets = tickets,
                parameter = parameter
            )

            // Because upstream is a StateFlow, this collection does not end on its own, and the
            // collector emits once for each distinct list it observes.
            collector.emit(value)
        }
    }
}
