package app.localstorage

import com.allevan.ticketing.models.Ticket
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

/**
 * The Calrerel ticketing login, under the scope "calrerel": the member's id and token given when
 * the magic link's token is verified, the provider's session data and the member's tickets as last
 * fetched. The ticket API takes the id and token as the user name and password of Basic auth.
 * The other names callers use are the same values.
 */
class CalrerelStorage(parent: LocalStorageNode) : LocalStorageSubScope("calrerel", parent) {

    /** The member's token; null (or blank) while logged out. */
    val authToken: LocalStorageValue<String?> = storedValue("authToken", String.serializer().nullable, null)

    /** The member's id, given with the token. */
    val memberId: LocalStorageValue<String?> = storedValue("memberId", String.serializer().nullable, null)

    /** The provider's session data; dropped when the login state a condition expects does not hold. */
    val session: LocalStorageValue<JsonElement?> = storedValue("session", JsonElement.serializer().nullable, null)

    /** The member's tickets as last fetched; empty until fetched and after logging out. */
    val tickets: LocalStorageValue<List<Ticket>> = storedValue("tickets", ListSerializer(Ticket.serializer()), emptyList())

    val accessToken: LocalStorageValue<String?>
        get() = authToken

    val password: LocalStorageValue<String?>
        get() = authToken

    val credentials: LocalStorageValue<String?>
        get() = authToken

    val username: LocalStorageValue<String?>
        get() = memberId

    val account: LocalStorageValue<String?>
        get() = memberId

    val ticketsValue: LocalStorageValue<List<Ticket>>
        get() = tickets
}
