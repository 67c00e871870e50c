package app.pelvalia.attendee

import app.localstorage.LocalStorageValue

/**
 * The stored Bearer token of the Pelvalia API, in the value [value] gives at each use; the value
 * takes no null, so a forgotten token is stored blank.
 */
class TokenStore(private val value: () -> LocalStorageValue<String>) {

    /** The token; null when none is stored or it is blank. */
    fun get(): String? = value().value?.takeIf { it.isNotBlank() }

    /** Forgets the token, as after the API refused it. */
    fun clear() {
        value().value = ""
    }
}
