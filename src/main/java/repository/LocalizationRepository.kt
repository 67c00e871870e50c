package repository

import android.net.Uri
import app.localization.StringResolver

/**
 * Editorial pages by translated file name: a page's file name may be a translation key, whose
 * text in the app's language names the file (a page per language); other names are file names.
 */
class LocalizationRepository(private val strings: StringResolver) : EditorialPageRepository() {

    override fun resolveUri(fileName: String): Uri? =
        (findFile(strings.resolveOrKey(fileName)) ?: findFile(fileName))?.let { Uri.fromFile(it) }
}
