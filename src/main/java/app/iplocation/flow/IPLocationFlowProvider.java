/*
 * Supplies a StateFlow of Boolean state through getFlow.
 */
package app.iplocation.flow;

import kotlinx.coroutines.flow.StateFlow;

public interface IPLocationFlowProvider {
    StateFlow<Boolean> getFlow();
}
