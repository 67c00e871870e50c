package com.allevan.ticketing.providers.calrerel.conditions

import app.conditions.JsonConditionResolver
import app.support.wrapAsTicketStore
import com.allevan.core.conditions.ConditionInfo
import com.allevan.ticketing.models.Ticket
import app.widgets2.LazyProvider
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable
import app.localstorage.LocalStorageResolver

/**
 * Formats:
 * See [CalrerelTicketsConditionParameter] for the available parameters.
 *
 * Behavior:
 * matches() will look for tickets that matches all conditions in parameters that are not null.
 * For example, a parameter with only a name can match two tickets of different days with the same primary title.
 */
class CalrerelTicketsCondition(
    private val configProvider: LazyProvider<LocalStorageResolver>
) : JsonConditionResolver<CalrerelTicketsCondition.CalrerelTicketsConditionParameter>() {

    companion object {
        val KEY = ConditionInfo.Key("Ticketing.Calrerel.Tickets")
    }

    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    override fun matches(parameter: CalrerelTicketsConditionParameter): Boolean {
        // This reads the current tickets once. toFlow re-evaluates on every emission of the same
        // store.
        val tickets = configProvider.get().scope.wrapAsTicketStore().ticketsValue.getValue()
        return matchesTickets(tickets, parameter)
    }

    override fun toFlow(parameter: CalrerelTicketsConditionParameter): Flow<Boolean> {
        val ticketsValue = configProvider.get().scope.wrapAsTicketStore().ticketsValue
        return ticketsValue.stateFlow.map { matchesTickets(it, parameter) }
    }

    override fun parse(conditionParameters: JsonElement): CalrerelTicketsConditionParameter {
        return JsonEncodable.decodeOrLog(conditionParameters)
    }

    fun matchesTickets(tickets: List<Ticket>, parameter: CalrerelTicketsConditionParameter): Boolean {
        val between = parameter.between
        val name = parameter.name
        val date = parameter.date

        // A parameter with no filter, or with both date and between, never matches any ticket.
        if ((date == null && name == null && between == null) ||
            (date != null && between != null)
        ) {
            return false
        }

        // An unparseable date means no ticket can match.
        val parsedDate: LocalDate? = date?.let {
            try {
                LocalDate.parse(it, dateFormatter)
            } catch (e: Throwable) {
                return false
            }
        }

        tickets.forEach { ticket ->
            val ticketDate = ticket.startDate?.toLocalDate()
            // A ticket with no startDate fails any date filter but can still match a name-only
            // parameter. Only the calendar day of startDate is compared.
            if ((parsedDate == null || ticketDate != null && ticketDate.isEqual(parsedDate)) &&
                (name == null || name == ticket.primaryTitle)
            ) {
                if (between == null) {
                    // The first ticket passing every given filter is enough.
                    return true
                } else {
                    // Either between date failing to parse means no ticket can match through
                    // between. Both dates are re-parsed for each ticket that passes the other
                    // filters.
                    val date1 = try {
                        LocalDate.parse(between.date1, dateFormatter)
                    } catch (e: Throwable) {
                        null
                    }
                    val date2 = try {
                        LocalDate.parse(between.date2, dateFormatter)
                    } catch (e: Throwable) {
                        null
                    }

                    // The range includes both ends, so tickets starting on date1 or on date2
                    // match. If date1 is after date2, nothing matches.
                    if (date1 != null && date2 != null && ticketDate != null && !ticketDate.isBefore(date1) && !ticketDate.isAfter(
                            date2
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * [date] and [between] cannot be present in same parameter
     * [date] needs to match a ticket startDate
     * [name] needs to match a ticket primaryTitle
     * [between] need to match a ticket startDate in between of two dates
     */
    @Serializable
    data class CalrerelTicketsConditionParameter(
        val date: String? = null,
        val name: String? = null,
        val between: Between? = null,
    ) : JsonEncodable<CalrerelTicketsConditionParameter> {
        override val serializer: KSerializer<CalrerelTicketsConditionParameter>
            get() = Companion.serializer()

        @Serializable
        data class Between(
            val date1: String,
            val date2: String,
        )
    }
}
