package app.support

import android.text.Html
import app.localization.StringResolver
import zk.AppCoroutineScope

/** The app's string resolver (AppUtils.resolveStringResolver). */
fun getStringResolver(scope: AppCoroutineScope): StringResolver = AppUtils.resolveStringResolver(scope)

/** The text's translation when it is a localization key, else the text as it is. */
fun StringResolver.localizedFull(text: String): String = resolveOrKey(text)

/** Text that may hold HTML markup, as styled text. */
fun toStyledText(text: String): CharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
