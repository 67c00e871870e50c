package app.theme

import android.graphics.Typeface
import app.di.get
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration
import com.allevan.lorroren.textstyle.subsystem.TextStyleScheme
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The app's text styles: the default theme of the text style configuration (fonts by style
 * type, overrides by key path) and the root of the text style schemes.
 */
class ThemeConfig {

    /** The configuration the styles come from; without one every style uses the system font. */
    @Volatile
    var configuration: TextStyleConfiguration? = null

    /** The root scheme the screens' schemes nest under. */
    val textStyles: TextStyleScheme = object : TextStyleScheme(null) {
        override fun getKey(): String = "app"
    }

    /** The style at the key path: its override's fonts, else the default fonts of the type. */
    fun resolve(keys: List<String>, type: TextStyle.TextStyleType): TextStyle {
        val theme = configuration?.themes?.get(DEFAULT_THEME)
        val style = theme?.override?.let { override(it, keys) } ?: theme?.default?.let { styleOf(it, type) }
        val typeface = style?.fonts?.firstNotNullOfOrNull { font -> Typeface.create(font.name, Typeface.NORMAL) }
        return TextStyle(typeface ?: Typeface.DEFAULT, type.defaultSize)
    }

    private fun override(root: JsonObject, keys: List<String>): TextStyleConfiguration.TextStyle? {
        var element: JsonObject = root
        for (key in keys) {
            element = element[key] as? JsonObject ?: return null
        }
        return try {
            get<Json>().decodeFromJsonElement(TextStyleConfiguration.TextStyle.serializer(), element)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun styleOf(set: TextStyleConfiguration.DefaultSet, type: TextStyle.TextStyleType): TextStyleConfiguration.TextStyle =
        when (type) {
            TextStyle.TextStyleType.largeTitle -> set.largeTitle
            TextStyle.TextStyleType.titleXL -> set.title.xl
            TextStyle.TextStyleType.titleL -> set.title.l
            TextStyle.TextStyleType.titleM -> set.title.m
            TextStyle.TextStyleType.titleS -> set.title.s
            TextStyle.TextStyleType.titleXS -> set.title.xs
            TextStyle.TextStyleType.headlineL -> set.headline.l
            TextStyle.TextStyleType.headlineM -> set.headline.m
            TextStyle.TextStyleType.headlineS -> set.headline.s
            TextStyle.TextStyleType.bodyXL -> set.body.xl
            TextStyle.TextStyleType.bodyL -> set.body.l
            TextStyle.TextStyleType.bodyM -> set.body.m
            TextStyle.TextStyleType.bodyS -> set.body.s
            TextStyle.TextStyleType.bodyXS -> set.body.xs
            TextStyle.TextStyleType.captionL -> set.caption.l
            TextStyle.TextStyleType.captionS -> set.caption.s
            TextStyle.TextStyleType.footnoteM -> set.footnote.m
            TextStyle.TextStyleType.footnoteS -> set.footnote.s
        }

    companion object {
        private const val DEFAULT_THEME = "default"

        @JvmStatic
        val instance: ThemeConfig = ThemeConfig()
    }
}
