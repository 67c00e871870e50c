package com.allevan.core.content.initialcontent

import app.content.coroutines.ContentCatalog
import app.content3.ContentInitializer
import app.content3.ContentVersion
import app.di.AppKt
import app.files.Directories
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import content.source.ContentSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

/**
 * Brings the content in at start: the recipes are registered with the catalog, then the content
 * the catalog picks for the run configuration's project (from history.json) is applied again, or,
 * when none is usable or the bundled one is newer, the bundled archive
 * (`assets/content/<fileName>`) is opened, processed and applied.
 */
class ConcreteContentInitializer(
    private val catalog: ContentCatalog,
    internal val content: RunConfiguration.Content,
    internal val fileResolver: Directories,
) : ContentSource, ContentInitializer {

    /** The bundled content described by the run configuration. */
    override suspend fun fetchContent(): Content = bundledContent()

    private suspend fun bundledContent(): Content =
        flow<Content> { getInitialContentArchive(this@ConcreteContentInitializer) }.first()

    override fun initialize() = runBlocking {
        AppKt.getApp().get<ContentVersion>().syncRecipes()
        val bundled = bundledContent()
        val known = catalog.findByKey(content.project)
        if (known != null && known.version >= bundled.version && known.recipeKeys.isNotEmpty() &&
            (known.currentState is State.Applied || known.currentState is State.Processed)
        ) {
            (catalog.closeContent(known, false) as Flow<*>).collect()
        } else {
            val opened = (catalog.openContent(bundled, true) as Flow<*>).first() as Content
            (catalog.closeContent(opened, false) as Flow<*>).collect()
        }
    }
}
