package app.localization;

/**
 * Text lookup by key, with or without a fallback to the key itself.
 */
interface StringResolver {
    /**
     * Resolves the key in the configured locales, then in the default locale; null if not available
     */
    fun resolve(key: String): String?

    /**
     * Resolves the key in the default locale, returns key if not available
     */
    fun resolveOrKey(key: String): String
}
