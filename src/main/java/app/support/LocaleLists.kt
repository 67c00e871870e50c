package app.support

import android.os.LocaleList
import java.util.Locale

/**
 * The locales of the list, in their order of preference.
 */
fun LocaleList.toList(): List<Locale> = List(size()) { get(it) }
