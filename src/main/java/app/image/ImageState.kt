package app.image

import android.graphics.drawable.Drawable

/**
 * Where the loading of one image is: loading (with no drawable yet), loaded, or failed. Views show
 * [drawable] whatever the state.
 */
sealed class ImageState(@JvmField val drawable: Drawable?) {

    object Loading : ImageState(null)

    class Loaded(drawable: Drawable) : ImageState(drawable)

    class Error(val cause: Throwable?) : ImageState(null)
}
