package com.allevan.lorroren.accountprovider

import app.account.Account
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

interface AccountProvider {

    fun getAccount(): Account

    interface AccountProviderMarker : JsonEncodable<AccountProviderMarker>

    /**
     * Holds string values only; other types must be converted to text first.
     */
    data class AccountInfo(
        val info: Map<String, String>
    )


    // Both fields are required when deserializing; the no-arg constructor supplies the default key.
    @Serializable
    data class Key(val name: String, val version: Int) {
        /**
         * Data class equality compares name and version, so all default-constructed Keys are equal
         * to each other.
         */
        constructor() : this("Pelvalia.AccountProvider", 1)
    }

}
