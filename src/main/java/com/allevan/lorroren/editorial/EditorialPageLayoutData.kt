/*
 * Describes an editorial page layout by URL, analytics and redirection hash, serializable as a
 * named configuration.
 */
package com.allevan.lorroren.editorial

import configuration.INamedConfiguration as NamedConfiguration
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public class EditorialPageLayoutData(
    val url: String,
    val analytics: EditorialPageData.Analytics,
    val redirectionHash: RedirectionHash,
) : NamedConfiguration<EditorialPageLayoutData> {

    override fun serializer(): KSerializer<EditorialPageLayoutData> = Companion.serializer()

    /**
     * The URL doubles as the configuration name, so two layouts with the same URL report the same
     * name.
     */
    override val configName: String get() = url
}
