/*
 * Holds the same settings as AccountDeletionData plus a RedirectionHash, reusing its nested
 * Analytics type and exposing its generated serializer to JsonEncodable the same way.
 */
package com.allevan.pelvalia.accountDeletion.initializer

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class AccountDeletionLayoutData(
    @JvmField val apiUrl: String,
    val analytics: AccountDeletionData.Analytics,
    val redirectionHash: RedirectionHash,
) : JsonEncodable<AccountDeletionLayoutData> {
    /**
     * The empty companion object below is what gives this generated serializer() a receiver.
     */
    override fun serializer(): KSerializer<AccountDeletionLayoutData> = Companion.serializer()

    companion object
}
