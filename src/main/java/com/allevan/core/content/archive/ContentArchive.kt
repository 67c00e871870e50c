package com.allevan.core.content.archive

import java.io.File
import kotlinx.serialization.Serializable
import serializers.FileSerializer

/**
 * @property file The content archive file.
 * @property secret Associated content archive password.
 */
@Serializable
data class ContentArchive(

    @Serializable(with = FileSerializer::class)
    @JvmField val file: File,

    @JvmField val secret: String,
) {
    // Leaves the secret out of the string form.
    override fun toString(): String = "${ContentArchive::class.simpleName}(file=$file)"
}
