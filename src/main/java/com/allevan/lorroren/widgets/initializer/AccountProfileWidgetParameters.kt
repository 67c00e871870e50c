/*
 * Holds an account profile widget's settings, a provider key with optional provider parameters
 * plus labelled info keys, and hands its plugin-generated kotlinx serializer to JsonEncodable.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.accountprovider.AccountProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
public data class AccountProfileWidgetParameters(
    val provider: Provider,
    val infoToDisplay: List<Info>,
) : JsonEncodable<AccountProfileWidgetParameters> {
    /**
     * Defaults params to null, so decoding input that lacks params still succeeds.
     */
    @Serializable
    public data class Provider(
        val key: AccountProvider.Key,
        val params: AccountProvider.AccountProviderMarker? = null,
    )

    @Serializable
    public data class Info(
        val label: String,
        val key: String,
    )

    /**
     * Returns the compiler-generated serializer for the whole parameter set.
     */
    override fun kSerializer(): KSerializer<AccountProfileWidgetParameters> {
        return serializer()
    }
}
