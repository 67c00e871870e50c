package app.calrerel.checks

/** A member's ticket, as the ticket conditions compare them. */
typealias CalrerelTicket = com.allevan.ticketing.models.Ticket
