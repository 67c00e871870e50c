@file:JvmName("WidgetViewExtensions")

package app.ui

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import images.setImageFrom as loadContentImage

/** Tints the view's outline shadow (ViewUtilsKt.applyOutlineShadowColor). */
fun View.applyOutlineShadowColor(color: Int) = ViewUtilsKt.applyOutlineShadowColor(this, color)

/**
 * Shows the content image named media, loaded in imageDirectory (the scope the load runs in, so it
 * stops with it); see images.setImageFrom.
 */
fun ImageView.setImageFrom(media: String?, imageDirectory: CoroutineScope): Job =
    loadContentImage(media, imageDirectory)
