package repository

import android.net.Uri
import com.allevan.core.content.recipe.ContentRecipeKey
import content.repository.ContentRepository

/**
 * The editorial pages of the content ("LorroRen.EditorialPage" v1, folder lorroRen/editorialPage):
 * HTML files, and the files they show, found by file name.
 */
abstract class EditorialPageRepository :
    ContentRepository(ContentRecipeKey("LorroRen.EditorialPage", 1), "lorroRen/editorialPage") {

    /**
     * The Uri the page of that file name is shown from; null when the content has no such file.
     */
    abstract fun resolveUri(fileName: String): Uri?
}
