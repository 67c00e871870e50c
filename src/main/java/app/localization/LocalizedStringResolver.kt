/*
 * Resolves a key to translated text from the repository by trying the device's locales and then
 * the default locale; resolveOrKey checks only the default locale and returns the key itself when
 * nothing is found.
 */
package app.localization;

import android.content.Context;

import app.support.toList;

import translation.TranslationRepository;

class LocalizedStringResolver(
    private val context: Context,
    private val translationRepository: TranslationRepository,
) : StringResolver {
    override fun resolve(key: String): String? {
        val context = context.resources.configuration.locales.toList()
        // Locales are tried in preference order. Within one locale, its own text beats its
        // fallback locale's text, and the first non-null result ends the search.
        return context.firstNotNullOfOrNull { locale ->
            translationRepository.translate(key, locale)
                ?: translationRepository.fallbackLocale(locale)?.let {
                    translationRepository.translate(key, it)
                }
        } ?: translationRepository.translate(
            key,
            translationRepository.defaultLocale()
        )
    }

    override fun resolveOrKey(key: String): String = translationRepository.translate(key, translationRepository.defaultLocale()) ?: key
}
