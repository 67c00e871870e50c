package app.image

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.assets.download.AssetsManager
import com.allevan.core.asset.recipe.Asset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the content's images by name: from the content's assets (bundled or downloaded), else
 * from the app's drawables of that name. Loading runs where the flow is collected; callers move
 * it off the main thread.
 */
class ImageLoader(
    private val context: Context,
    private val assetsManager: AssetsManager,
) {

    /**
     * The states of loading the image: Loading first, then Loaded or Error (also for a null
     * name). With [hideWhileLoading] no Loading state is emitted, so the view keeps what it shows.
     * [reload] skips the decoded images kept from earlier loads. The format variant is not used:
     * every asset has one file.
     */
    fun load(name: String?, hideWhileLoading: Boolean, reload: Boolean, format: Asset.Format.Variant?): Flow<ImageState> = flow {
        if (!hideWhileLoading) {
            emit(ImageState.Loading)
        }
        if (name.isNullOrEmpty()) {
            emit(ImageState.Error(null))
            return@flow
        }
        val state = try {
            (if (reload) null else cache[name])?.let { ImageState.Loaded(it.constantState!!.newDrawable(context.resources)) }
                ?: decode(name)?.let { drawable ->
                    cache[name] = drawable
                    ImageState.Loaded(drawable)
                }
                ?: ImageState.Error(null)
        } catch (e: Exception) {
            ImageState.Error(e)
        }
        emit(state)
    }

    fun get(name: String?, hideWhileLoading: Boolean, reload: Boolean, format: Asset.Format.Variant?) = load(name, hideWhileLoading, reload, format)

    private fun decode(name: String): android.graphics.drawable.Drawable? {
        val asset = assetsManager.findAsset(name)
        if (asset != null) {
            val bitmap = assetsManager.open(asset).use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                return BitmapDrawable(context.resources, bitmap)
            }
        }
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id != 0) ContextCompat.getDrawable(context, id) else null
    }

    private val cache = java.util.concurrent.ConcurrentHashMap<String, android.graphics.drawable.Drawable>()

    companion object {
        /** The image's states, loaded as views load them by default. */
        @JvmStatic
        fun resolve(loader: ImageLoader, name: String?): Flow<ImageState> = loader.load(name, false, false, null)
    }
}
