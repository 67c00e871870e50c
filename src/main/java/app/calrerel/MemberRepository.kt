package app.calrerel

import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.calrerel.data.VerifyTokenData

/**
 * The Calrerel (Showclix) member API at a base url (ending with "/"): the magic-link login and
 * the member's tickets.
 */
interface CalrerelMemberRepository {

    /** Sends the login e-mail with [magicLink]; whether the API accepted it. */
    suspend fun sendMagicLink(baseUrl: String, userEmail: String, magicLink: String): Boolean

    /** Exchanges the magic link's token for the member; null when refused or unreachable. */
    suspend fun verifyToken(baseUrl: String, token: String): VerifyTokenData?

    /** The member's tickets that are not void. */
    suspend fun fetchTickets(baseUrl: String): List<Ticket>

    suspend fun getTickets(baseUrl: String): List<Ticket> = fetchTickets(baseUrl)
}
