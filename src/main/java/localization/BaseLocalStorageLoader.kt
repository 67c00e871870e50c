/*
 * Reads a content folder's localization files into the translation repository and, for an archive,
 * copies the folder into place first. Both prepare methods hand b1_2 a block that does its work
 * and only then emits one Unit, so a collector sees the value after the work is done. loadFromFile
 * decodes config.json, then each locale's file, and only then merges them into the repository in
 * one call. reset empties the repository.
 */
package localization

import app.content2.ContentRecipe
import app.content2.Resettable
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.localization.recipe.LocalizationConfiguration
import flow.b1_2
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import translations.LocalStorageTranslationRepository

/**
 * The localization recipe ("Core.Localization" 1, folder core/localization): config.json holds the
 * LocalizationConfiguration, and each configured locale has <locale>.json, an object of key to
 * text. Loading adds them to the repository.
 */
abstract class BaseLocalStorageLoader(
    @JvmField protected val jsonParser: Json,
    @JvmField protected val repository: LocalStorageTranslationRepository,
) : ContentRecipe, Resettable {

    @JvmField
    val storageName: String = "core/localization"

    private val recipeKey = ContentRecipeKey("Core.Localization", 1)

    override fun getRecipeName(): String = storageName

    override fun getKey(): ContentRecipeKey = recipeKey

    /**
     * Reads the recipe folder into the repository; a folder without config.json adds nothing.
     */
    open suspend fun loadFromFile(file: File) {
        val configFile = File(file, "config.json")
        // A path that is missing or is a directory counts as no config, and the repository is left
        // untouched.
        if (!configFile.isFile) return
        val configuration = jsonParser.decodeFromString(LocalizationConfiguration.serializer(), configFile.readText())
        val translations = LinkedHashMap<String, Map<String, String>>()
        // The default locale is added and duplicates are dropped, keeping first order: locales
        // [en, de] with default en give [en, de]. A locale without its file is skipped, and
        // malformed JSON makes decodeFromString throw before anything is merged.
        for (locale in (configuration.locales + configuration.defaultLocale).distinct()) {
            val localeFile = File(file, "$locale.json")
            if (localeFile.isFile) {
                translations[locale] = jsonParser.decodeFromString(textsSerializer, localeFile.readText())
            }
        }
        repository.merge(configuration, translations)
    }

    @Suppress("UNCHECKED_CAST")
    override fun prepareFromFile(file: File): b1_2<*> {
        val block: suspend FlowCollector<Unit>.() -> Unit = {
            loadFromFile(file)
            emit(Unit)
        }
        // At run time a suspend lambda with a receiver is a Function2 of the collector and the
        // continuation, which is the form b1_2 takes.
        return b1_2(block as Function2<FlowCollector<Unit>, Continuation<Unit>, Any?>)
    }

    /**
     * Copies the recipe's files from the opened archive into its output folder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun prepareFromArchive(file: File, file1: File): b1_2<*> {
        val block: suspend FlowCollector<Unit>.() -> Unit = {
            if (file.isDirectory) {
                // Files already at the target are overwritten. When the source is not a directory
                // nothing is copied, but the Unit is still emitted.
                file.copyRecursively(file1, overwrite = true)
            }
            emit(Unit)
        }
        return b1_2(block as Function2<FlowCollector<Unit>, Continuation<Unit>, Any?>)
    }

    override fun reset() {
        repository.clear()
    }

    private companion object {
        /**
         * A single serializer for the locale files, shared by every loader.
         */
        val textsSerializer = MapSerializer(String.serializer(), String.serializer())
    }
}
