package com.allevan.lorroren.inbox

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Only statusBarColor, topBar and timezone may be absent from the JSON; decoding fails without
 * inboxApiUrl, emptyStateImage or analytics.
 */
@Serializable
data class InboxData(
    val statusBarColor: DefaultColors.StatusBar? = null,
    val topBar: TopBarData? = null,
    val inboxApiUrl: String,
    val emptyStateImage: String,
    val timezone: String? = null,
    val analytics: Analytics,
) : JsonEncodable<InboxData> {

    override fun getSerializer(): KSerializer<InboxData> = Companion.serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
