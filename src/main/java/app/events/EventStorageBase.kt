package app.events

import app.content2.ConfigRecipe
import app.content2.ConfigRecipeBase
import app.garrifen.EventDataProcessor
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.event.recipe.EventConfiguration
import java.io.File
import serialization.JsonEncodable

/**
 * The event recipe ("Event" v1, folder "event"): config.json holds the EventConfiguration, which
 * is published on the EventConfigurationHolder, and "event-database" is the event's Room database
 * file, which the EventDataProcessor puts in use. Preparing from the archive checks config.json
 * and copies both files into the output folder; preparing from a folder publishes them.
 */
open class EventStorageBase(
    @JvmField val eventDataProcessor: EventDataProcessor,
    @JvmField val eventConfigurationHolder: EventConfigurationHolder,
) : ConfigRecipeBase<EventConfiguration>(
    { text -> JsonEncodable.decodeFromString(EventConfiguration.serializer(), text) },
    { configuration, file ->
        file.writeText(JsonEncodable.JsonCodecs.defaultFormat().encodeToString(EventConfiguration.serializer(), configuration))
    },
) {
    /** The recipe's folder, also the name overrides are copied under. */
    @JvmField
    val defaultName: String = "event"

    private val key = ContentRecipeKey("Event", 1)

    override fun getName(): String = defaultName

    override fun getKey(): ContentRecipeKey = key

    override suspend fun loadConfig(configFile: File) = processFile(configFile)

    override suspend fun mergeConfig(sourceFolder: File, configFile: File) = processFiles(sourceFolder, configFile)

    /** Publishes the configuration and the database of [file], a prepared event folder. */
    open suspend fun processFile(file: File) = handleFile(this, file)

    /** Checks the archive's event folder [file] and copies it into the output folder [eventFile]. */
    open suspend fun processFiles(file: File, eventFile: File) = handleFiles(this, file, eventFile)

    companion object {
        const val DATABASE_FILE = "event-database"

        @JvmStatic
        suspend fun handleFile(storage: EventStorageBase, directory: File) {
            storage.eventConfigurationHolder.configuration.value =
                storage.parser(ConfigRecipe.ConfigFilesKt.configFile(directory).readText())
            storage.eventDataProcessor.applyDatabase(directory)
        }

        @JvmStatic
        suspend fun handleFiles(storage: EventStorageBase, sourceFolder: File, outputFolder: File) {
            val configuration = storage.parser(ConfigRecipe.ConfigFilesKt.configFile(sourceFolder).readText())
            outputFolder.mkdirs()
            storage.writer(configuration, ConfigRecipe.ConfigFilesKt.configFile(outputFolder))
            File(sourceFolder, DATABASE_FILE).copyTo(File(outputFolder, DATABASE_FILE), overwrite = true)
        }
    }
}
