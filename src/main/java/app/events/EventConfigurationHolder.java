/*
 * Holds the current event configuration in a mutable state flow that starts at null.
 */
package app.events;

import com.allevan.event.recipe.EventConfiguration;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EventConfigurationHolder {

    public final MutableStateFlow<EventConfiguration> configuration;

    public EventConfigurationHolder() {
        this.configuration = StateFlowKt.MutableStateFlow(null);
    }
}
