/*
 * Holds the inbox fields of InboxData plus a RedirectionHash, reusing InboxData.Analytics for the
 * screen name.
 */
package com.allevan.lorroren.inbox

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Only topBar has a default here, so statusBarColor and timezone must be passed explicitly, even
 * as null.
 */
@Serializable
data class InboxLayoutData(
    val statusBarColor: DefaultColors.StatusBar?,
    val topBar: TopBarData? = null,
    val inboxApiUrl: String,
    val emptyStateImage: String,
    val timezone: String?,
    val analytics: InboxData.Analytics,
    val redirectionHash: RedirectionHash,
) : JsonEncodable<InboxLayoutData> {

    override fun kSerializer(): KSerializer<InboxLayoutData> = Companion.serializer()
}
