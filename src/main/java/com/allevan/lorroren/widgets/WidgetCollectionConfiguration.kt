/*
 * Models serializable widget settings: keyed instances, each with an optional header and an
 * ordered widget list whose entries carry a versioned key, raw JSON parameters and an optional
 * condition set.
 */
package com.allevan.lorroren.widgets

import com.allevan.core.conditions.ConditionSet
import condition.ConditionProvider as Conditional
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * Widget collection configuration, holding the widget instances by key.
 */
@Serializable
data class WidgetCollectionConfiguration(
    val instances: Map<String, Instance>
): JsonEncodable<WidgetCollectionConfiguration> {

    /**
     * Returns the kotlinx-generated serializer for this class to satisfy JsonEncodable.
     */
    override val jsonSerializer: KSerializer<WidgetCollectionConfiguration>
        get() = Companion.serializer()

    @Serializable
    data class Instance(
        val header: HeaderInfo? = null,
        val widgets: List<WidgetInfo>
    ){
        // Params stay an unparsed JsonElement, so each widget's schema is left to its reader;
        // conditionSet is null when absent.
        @Serializable
        data class WidgetInfo(
            @JvmField
            val key: WidgetKey,
            @JvmField
            val params: JsonElement,
            override val conditionSet: ConditionSet? = null
        ) : Conditional

        @Serializable
        data class HeaderInfo(
            val imageName: String,
            val ratio: Float,
            val cornerRadius: Int? = null,
            val shadow: Boolean? = null
        )

        // Under data-class equality, keys match only when both name and version match.
        @Serializable
        data class WidgetKey(
            val name: String,
            val version: Int,
        )
    }
}
