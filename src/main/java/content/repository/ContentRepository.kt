package content.repository

import com.allevan.core.content.recipe.ContentRecipeKey
import java.io.File

/**
 * The files of one content recipe's folder, found by name. The recipe
 * (content.storage.BaseFileStorage) hands it the folder when the content is applied and takes it
 * back when applied content has no such recipe.
 */
abstract class ContentRepository(
    @JvmField val recipeKey: ContentRecipeKey,
    @JvmField val recipeName: String,
) {
    /**
     * The recipe's folder of the applied content; null while there is none.
     */
    @Volatile
    var directory: File? = null

    /**
     * The file of that name in the folder; null without a folder or when the file is missing.
     */
    fun findFile(fileName: String): File? =
        directory?.let { File(it, fileName) }?.takeIf { it.isFile }
}
