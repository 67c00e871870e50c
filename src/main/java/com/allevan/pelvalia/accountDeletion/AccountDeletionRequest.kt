/*
 * Carries an account deletion request's locale, installation id and email, serializable by
 * kotlinx.
 */
package com.allevan.pelvalia.accountDeletion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
class AccountDeletionRequest(
    val locale: String,
    @SerialName("installation_id") val installationId: String,
    val email: String
): JsonEncodable<AccountDeletionRequest> {

    /**
     * Hands back the generated serializer, which writes installationId under the key
     * installation_id.
     */
    override fun serializer(): KSerializer<AccountDeletionRequest> = Companion.serializer()
}
