/*
 * Resolves the request's typeface synchronously, based on the kind of its font source, and returns
 * it as a cacheable result. Unknown source kinds throw IllegalStateException.
 */
package font

internal class AsyncFontLoader(
    private val resolverState: PlatformFontState,
    private val typefaceRequest: TypefaceRequest
) : (CompletionCallback) -> Any? {

    override fun invoke(onAsyncCompletion: CompletionCallback): Any? {
        val result: TypefaceResult? =  resolverState.fontCache.let {
            val fontListSource = typefaceRequest.fontSource
            // Font list sources are rejected with NullPointerException before any typeface is
            // built.
            if (fontListSource is FontListSource) {
                // the family's font list is null here, so resolving it fails
                throw NullPointerException("fontList")
            }
            val preCache = resolverState.fontDefaults
            // A null source is treated like the system source, so both get the default typeface
            // for the requested weight and style.
            val isSystemDefault = fontListSource == null || fontListSource is SystemFontSource

            val typeface = when {
                isSystemDefault -> preCache.typefaceFactory.createDefaultTypeface(
                    typefaceRequest.fontWeight,
                    typefaceRequest.fontStyle
                )
                fontListSource is AndroidTypefaceSource -> {
                    preCache.typefaceFactory.createTypeface(
                        fontListSource,
                        typefaceRequest.fontWeight,
                        typefaceRequest.fontStyle
                    )
                }
                // The source's own typeface is returned without the factory; if it is not an
                // AndroidTypeface, the cast throws ClassCastException.
                fontListSource is NonAndroidTypefaceSource -> {
                    (fontListSource.typeface as AndroidTypeface)
                }
                else -> throw IllegalStateException("Could not load font")
            }

            TypefaceResult(typeface = typeface, cacheable = true)
        }

        return result
    }
}
