/*
 * Declares what each ticket provider offers: fetching tickets as a Kotlin suspend function,
 * reading or clearing cached tickets, and loading its data from a JSON element.
 */
package ticketing.provider;

import com.allevan.ticketing.models.Ticket;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

public abstract class TicketProvider {
    public abstract Object fetchTickets(Continuation<? super List<Ticket>> continuation);

    public abstract void clearCache();

    public abstract List<Ticket> getCachedTickets();

    public abstract void loadData(JsonElement jsonElement);
}
