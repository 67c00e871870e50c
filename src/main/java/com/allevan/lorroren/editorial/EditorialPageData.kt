/*
 * Holds an editorial page's file name and analytics screen name as a serializable JSON value.
 */
package com.allevan.lorroren.editorial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
public class EditorialPageData(
    @JvmField public val fileName: String,
    @JvmField public val analytics: Analytics,
) : JsonEncodable<EditorialPageData> {

    /**
     * Returns the serializer generated for this class, so JsonEncodable callers can encode it.
     */
    override fun serializer(): KSerializer<EditorialPageData> = Companion.serializer()

    @Serializable
    public class Analytics(
        public val screenName: String,
    )
}
