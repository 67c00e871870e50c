/*
 * Creates the TicketProvider described by a ProviderInfo.
 */
package ticketing.provider;

import com.allevan.ticketing.providers.ProviderInfo;

public interface TicketProviderFactory {
    TicketProvider create(ProviderInfo info);
}
