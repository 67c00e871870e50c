package app.account

import com.allevan.lorroren.accountprovider.AccountProvider
import com.allevan.pelvalia.localstorage.PelvaliaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The user's account as an account provider gives it: [info] follows the stored account (the
 * Pelvalia state of the registered attendee), null while there is none.
 */
class Account(val source: StateFlow<*>) {

    val info: Flow<AccountProvider.AccountInfo?> get() = source.map { toInfo(it) }

    val currentInfo: AccountProvider.AccountInfo? get() = toInfo(source.value)

    companion object {
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val POSTAL_CODE = "postalCode"

        /**
         * The account info of a stored value: an AccountInfo as it is, a registered Pelvalia
         * state as its attendee's known fields, anything else as null.
         */
        @JvmStatic
        fun toInfo(value: Any?): AccountProvider.AccountInfo? = when (value) {
            is AccountProvider.AccountInfo -> value
            is PelvaliaState -> if (!value.isRegistered) null else AccountProvider.AccountInfo(
                listOf(
                    FIRST_NAME to value.attendee.firstName,
                    LAST_NAME to value.attendee.lastName,
                    EMAIL to value.attendee.email,
                    POSTAL_CODE to value.attendee.postalCode,
                ).mapNotNull { (key, text) -> text?.let { key to it } }.toMap(),
            )
            else -> null
        }
    }
}
