package translations

import com.allevan.core.localization.recipe.LocalizationConfiguration

/**
 * The writable side of the translations: what the localization recipes load into.
 */
interface LocalStorageTranslationRepository {
    /**
     * Adds the translations (locale tag -> key -> text) over those already held; a non-null
     * configuration replaces the current one.
     */
    fun merge(configuration: LocalizationConfiguration?, translations: Map<String, Map<String, String>>)

    /**
     * Drops the configuration and every translation.
     */
    fun clear()
}
