package com.allevan.ticketing.ticketsscan

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import feature.layout.BaseFeatureInitializer
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * The tickets feature ("Ticketing.TicketsScan") `{provider, featureLink, analytics{screenName}}`:
 * the tickets of the member logged in at the provider, each with its QR code to scan at the door.
 */
class TicketsScanFeature : BaseFeatureInitializer<TicketsScanData>() {

    override fun getKey(): FeatureKey = FEATURE_KEY

    override fun parseParams(jsonElement: JsonElement): TicketsScanData =
        JsonEncodable.parse<TicketsScanData>(jsonElement)

    override fun createFragmentFromParams(params: TicketsScanData): Fragment =
        TicketsScanFragment(TicketsScanLayoutData(params.provider, params.featureLink, params.analytics, buildRedirectionHash(params)))

    override fun buildRedirectionHash(params: TicketsScanData): RedirectionHash =
        RedirectionHash(FEATURE_KEY, params.provider.key.name)

    companion object {
        @JvmField
        val FEATURE_KEY = FeatureKey("Ticketing.TicketsScan")
    }
}
