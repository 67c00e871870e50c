package com.allevan.ticketing.providers.calrerel

import app.localstorage.LocalStorageResolver
import app.calrerel.CalrerelMemberRepository as CalrerelMemberRepository2
import injection.DiHelper
import app.support.ticketingStorage
import com.allevan.ticketing.models.Ticket as ModelTicket
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.Serializable
import app.httpclient.DownloadException
import serialization.JsonEncodable
import ticketing.provider.JsonProviderBase
import ticketing.provider.TicketProviderException

class CalrerelProvider internal constructor(
    private val api: CalrerelMemberRepository2,
    private val config: LocalStorageResolver,
) : JsonProviderBase<CalrerelProvider.Data>() {

    companion object {
        val providerKey = ProviderInfo.Key()
    }

    /** The configuration data for this ticketing provider */
    @Serializable
    data class Data(
        val apiUrl: String,
    ) : JsonEncodable<Data>

    /** Configured data for this ticketing provider */
    lateinit var data: Data

    /**
     * Tickets are cached only after getTickets returns, so a failed fetch leaves the previously
     * cached tickets in place.
     */
    override suspend fun fetchTickets(): List<ModelTicket> {
        return try {
            api.getTickets(data.apiUrl)
                .also {
                    config.scope.ticketingStorage().tickets.set(it)
                }
        } catch (t: Throwable) {
            // An HTTP 401 means the stored credentials are no longer accepted
            if (t is DownloadException.HttpException && t.statusCode == 401) {
                throw TicketProviderException.Unauthorized(t)
            }
            // Every other failure, including a failed cache write, is rethrown as a generic
            // TicketProviderException so callers handle one type.
            throw TicketProviderException(t)
        }
    }

    override fun getCachedTickets(): List<ModelTicket>? {
        return config.scope.ticketingStorage().tickets.get()
    }

    /**
     * Wipes account, credentials and CALREREL provider state together. The ticket cache is set to
     * an empty list rather than null, so getCachedTickets then returns empty.
     */
    override fun clearCache() {
        config.scope.ticketingStorage().account.set(null)
        config.scope.ticketingStorage().credentials.set(null)
        config.scope.ticketingStorage().session.set(null)
        config.scope.ticketingStorage().tickets.set(emptyList())
    }
}
