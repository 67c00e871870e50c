package translation

import java.util.Locale
import translations.LocalStorageTranslationRepository

/**
 * Translated texts by key and locale, as loaded from the content's localization recipe.
 */
interface TranslationRepository : LocalStorageTranslationRepository {
    /**
     * The text for the key in exactly this locale; null when the locale or the key is missing.
     */
    fun translate(key: String, locale: Locale): String?

    /**
     * The locale to try after this one (its language alone, when that is a configured locale);
     * null when there is none.
     */
    fun fallbackLocale(locale: Locale): Locale?

    /**
     * The configuration's default locale (English while no configuration is loaded).
     */
    fun defaultLocale(): Locale
}
