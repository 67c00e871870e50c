/*
 * Keeps a persisted record of content items, a forced selection and a current project name,
 * loading it from a JSON file in the given directory at construction and rewriting the whole file
 * after each mutating call. Two flows publish changes: a replaying shared flow carries the current
 * project name and a state flow carries the current content, and only markFailed pushes to them.
 * getAll hands out the live set, so callers see later additions.
 */
package com.allevan.core.content.manager

import app.content.coroutines.ContentStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import serialization.JsonEncodable
import app.files.Directories as ContentDirectory
import java.io.File

internal class ConcreteContentHistory(
    private val directory: ContentDirectory
) : ContentStore {

    @Serializable
    private class PersistedData(
        val contents: MutableSet<Content>,
        var forcedContent: Content? = null,
        var currentProject: String? = null
    ) : JsonEncodable<PersistedData> {
        override val serializer: KSerializer<PersistedData>
            get() = PersistedData.serializer()
    }

    /**
     * With no file present it starts from an empty insertion-ordered set with no forced content or
     * project; malformed JSON makes Json.parseToJsonElement throw, so construction fails.
     */
    private val data = run {
        val file = File(directory.directory, FILENAME)
        if (file.exists()) JsonEncodable.parse<PersistedData>(
            Json.parseToJsonElement(file.readText())
        ) else PersistedData(LinkedHashSet())
    }

    /**
     * Replay of one plus the initial tryEmit lets any new collector receive the persisted project
     * at once, even before markFailed runs.
     */
    private val projectState = MutableSharedFlow<String?>(replay = 1).also { it.tryEmit(data.currentProject) }
    override fun getPending(): MutableSharedFlow<String?> = projectState

    /**
     * Starts null and is not restored from the file, so after a restart getCurrent is null even
     * when getKey returns a saved project.
     */
    private val casState = MutableStateFlow<Content?>(null)
    override fun getState(): MutableStateFlow<Content?> = casState

    override fun getKey(): String? = data.currentProject

    override fun getCurrent(): Content? = casState.value

    override fun getSelected(): Content? = data.forcedContent

    override fun getAll(): Set<Content> = data.contents

    override fun markProcessed(content: Content?) {
        data.forcedContent = content
        clear()
    }

    override fun markFailed(content: Content?) {
        // The project is stored and written to disk before either flow is updated.
        data.currentProject = content?.project
        clear()
        casState.value = content
        projectState.tryEmit(content?.project)
    }

    // Adds the content to the history and saves it.
    override fun discard(content: Content) {
        // Content equality ignores the archive, so adding an item whose project, version and
        // schema match an existing one leaves the set unchanged, though the file is still
        // rewritten.
        data.contents += content
        clear()
    }

    // Writes the whole history to the history file.
    override fun clear() {
        val result = data.toJson()
        File(directory.directory, FILENAME).also {
            // createNewFile does nothing when the file exists; writeText then replaces its
            // contents.
            it.createNewFile()
            it.writeText(result)
        }
    }

    companion object {
        private const val FILENAME = "history.json"
    }
}
