package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * [JsonEncodable] widget parameters of a title widget with a counter.
 *
 * @property icon The icon of the widget.
 * @property title The text to display as the title of the widget.
 * @property onTap The action to perform when tapping on the widget.
 * @property counter The counter shown by the widget.
 */
@Serializable
data class BrameMexWidgetParameters(
    val icon: String,
    val title: String,
    val onTap: OnTap,
    val counter: Counter,
) : JsonEncodable<BrameMexWidgetParameters> {

    /**
     * Action performed when tapping on the widget.
     *
     * @property routeLink The link to open.
     * @property analytics Analytics for the action.
     */
    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics,
    )

    /**
     * Used to send analytics alongside an action.
     *
     * @property itemName The name of the item referenced by the action.
     */
    @Serializable
    data class Analytics(
        val itemName: String,
    )

    /**
     * Counter shown by the widget.
     *
     * @property key The key of the counter.
     * @property params The params of the counter.
     */
    @Serializable
    data class Counter(
        val key: com.allevan.lorroren.counter.Counter.Key,
        val params: JsonElement,
    )

    override fun serializer(): KSerializer<BrameMexWidgetParameters> =
        BrameMexWidgetParameters.serializer()
}
