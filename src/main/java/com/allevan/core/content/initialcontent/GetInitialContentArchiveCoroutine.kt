/*
 * Builds one Content value from the initializer's content settings and a resolved archive file,
 * then emits it to the collecting flow.
 */
package com.allevan.core.content.initialcontent

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Content>.getInitialContentArchive(
    initializer: ConcreteContentInitializer,

    ) {
    // The file name is resolved relative to the content directory.
    val file = initializer.fileResolver.resolve("content/${initializer.content.fileName}")

    val archive = ContentArchive(
        file = file,
        secret = initializer.content.secret,
    )

    // Version, schema and project are copied unchanged from the settings.
    emit(
        Content(
            archive = archive,
            version = initializer.content.version,
            schema = initializer.content.schema,
            project = initializer.content.project,
        )
    )
}
