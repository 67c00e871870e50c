/*
 * Holds the data shown for one ticket and makes it serializable with kotlinx.serialization, so it
 * can be encoded through JsonEncodable.
 */
package com.allevan.ticketing.models

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import serialization.JsonEncodable
import serializers.ZonedDateTimeSerializer

/**
 * startDate needs a custom serializer because ZonedDateTime has no built-in kotlinx serializer;
 * subtitles have no defaults, so callers pass null or use the shorter constructor.
 */
@Serializable
data class Ticket(
    val primaryTitle: String,
    val primarySubtitle: String?,
    val qrCode: String,
    val secondaryTitle: String?,
    @Serializable(ZonedDateTimeSerializer::class)
    val startDate: ZonedDateTime? = null
): JsonEncodable<Ticket> {
    /**
     * Creates a ticket without subtitle and secondary title.
     */
    constructor(
        primaryTitle: String,
        qrCode: String,
        startDate: ZonedDateTime?
    ): this(primaryTitle, null, qrCode, null, startDate)

    /**
     * Supplies the generated serializer to JsonEncodable.
     */
    override fun serializer() = Ticket.serializer()
}
