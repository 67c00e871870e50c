/*
 * Carries the account-deletion API URL and the analytics screen name as a serializable data class,
 * supplying its generated serializer to JsonEncodable.
 */
package com.allevan.pelvalia.accountDeletion.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class AccountDeletionData(
    val apiUrl: String,
    val analytics: Analytics,
) : JsonEncodable<AccountDeletionData> {

    /**
     * Companion.serializer() is generated by the serialization plugin on the declared companion
     * object.
     */
    override fun serializer(): KSerializer<AccountDeletionData> = Companion.serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )

    companion object
}
