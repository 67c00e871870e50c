package app.tabbar

import android.graphics.drawable.Drawable
import app.image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The tab bar's item icons, loaded by name.
 */
class TabItemFactory(private val imageLoader: ImageLoader) {

    /** The tab's icon as it loads (null while loading and when it cannot be loaded). */
    fun iconFlow(icon: String): Flow<Drawable?> =
        imageLoader.load(icon, false, false, null).map { it.drawable }.flowOn(Dispatchers.IO)
}
