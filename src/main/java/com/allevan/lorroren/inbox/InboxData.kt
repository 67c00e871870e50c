/*
 * Holds inbox screen settings as serializable data: API URL, empty-state image and analytics
 * screen name are required; status bar color, top bar and timezone default to null.
 */
package com.allevan.lorroren.inbox

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class InboxData(
    @JvmField val statusBarColor: DefaultColors.StatusBar? = null,
    @JvmField val topBar: TopBarData? = null,
    @JvmField val inboxApiUrl: String,
    @JvmField val emptyStateImage: String,
    @JvmField val timezone: String? = null,
    @JvmField val analytics: Analytics,
) : JsonEncodable<InboxData> {

    /**
     * Supplies the generated serializer that JsonEncodable uses for encoding.
     */
    override fun kSerializer(): KSerializer<InboxData> = Companion.serializer()

    @Serializable
    data class Analytics(
        @JvmField val screenName: String,
    )
}
