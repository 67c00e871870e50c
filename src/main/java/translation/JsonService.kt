/*
 * Keeps translations in memory as one snapshot of configuration and texts, keyed by normalized
 * locale tag and then by key. Reads use the volatile snapshot without locking, while merge and
 * clear are synchronized and swap in a whole new snapshot.
 */
package translation

import com.allevan.core.localization.recipe.LocalizationConfiguration
import java.util.Locale
import kotlinx.serialization.json.Json

/**
 * The app's TranslationRepository: keeps the loaded localization configuration and its texts in
 * memory; json decodes the recipe files (see localization.BaseLocalStorageLoader).
 */
class JsonService(val json: Json) : TranslationRepository {

    private class State(
        val configuration: LocalizationConfiguration?,
        val translations: Map<String, Map<String, String>>,
    )

    @Volatile
    private var state = State(null, emptyMap())

    val configuration: LocalizationConfiguration? get() = state.configuration

    /**
     * Exact match only: for fr-FR, texts stored under fr_FR or fr-FR are found, but texts stored
     * under fr are not.
     */
    override fun translate(key: String, locale: Locale): String? =
        state.translations[normalize(locale.toLanguageTag())]?.get(key)

    override fun fallbackLocale(locale: Locale): Locale? {
        val language = locale.language
        // Gives no fallback for a locale with no language, or for one that is already its bare
        // language such as en, which ends the chain.
        if (language.isEmpty() || normalize(language) == normalize(locale.toLanguageTag())) return null
        val translations = state.translations
        val configured = state.configuration?.locales?.map(::normalize)
        val available = configured?.contains(normalize(language)) ?: false
        // Example: de-AT falls back to de when the configuration lists de in any spelling or texts
        // are stored under de, and otherwise to nothing.
        return if (available || translations.containsKey(normalize(language))) Locale(language) else null
    }

    override fun defaultLocale(): Locale =
        Locale.forLanguageTag(state.configuration?.defaultLocale ?: DEFAULT_LOCALE)

    @Synchronized
    override fun merge(configuration: LocalizationConfiguration?, translations: Map<String, Map<String, String>>) {
        // Copies into a new map, so the snapshot that readers hold stays unchanged.
        val merged = LinkedHashMap<String, Map<String, String>>(state.translations)
        for ((tag, texts) in translations) {
            val locale = normalize(tag)
            // An incoming tag's texts are added over that locale's existing texts, and the new
            // text wins on a repeated key.
            merged[locale] = (merged[locale] ?: emptyMap()) + texts
        }
        // A null configuration keeps the current one.
        state = State(configuration ?: state.configuration, merged)
    }

    @Synchronized
    override fun clear() {
        state = State(null, emptyMap())
    }

    companion object {
        const val DEFAULT_LOCALE = "en"

        // "en_US", "en-us" and "en-US" all name the same locale.
        @JvmStatic
        fun normalize(tag: String): String = Locale.forLanguageTag(tag.replace('_', '-')).toLanguageTag()
    }
}
