/*
 * Serializable settings for an account summary widget: an account provider key with optional
 * parameters, plus a button whose tap carries a route link and an analytics item name.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.accountprovider.AccountProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
internal data class AccountSummaryWidgetParameters(
    val provider: Provider,
    val button: Button
) : JsonEncodable<AccountSummaryWidgetParameters> {

    /**
     * Hands JsonEncodable the serializer that the plugin generates for this class.
     */
    override fun kSerializer(): KSerializer<AccountSummaryWidgetParameters> = serializer()

    /**
     * params is polymorphic, so its concrete type must be registered to be serialized; it may be
     * left out of the JSON and then defaults to null.
     */
    @Serializable
    data class Provider(
        val key: AccountProvider.Key,
        @Polymorphic
        val params: AccountProvider.AccountProviderMarker? = null
    )

    @Serializable
    data class Button(
        val title: String,
        val onTap: OnTap
    )

    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics
    )

    @Serializable
    data class Analytics(
        val itemName: String
    )
}
