/*
 * Contract for getting a flow of time slots for a given list id.
 */
package data.flow;

import kotlinx.coroutines.flow.Flow;

public interface ItemFlowSource {
        
    public abstract Flow<com.allevan.event.timeSlot.TimeSlot> observe(long listId);
}
