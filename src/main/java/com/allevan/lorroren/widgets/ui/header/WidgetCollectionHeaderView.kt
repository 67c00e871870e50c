/*
 * Hosts a Compose view that draws a collection header image. Nothing is drawn until setup is
 * called. setup hands the header info to HeaderContent, which asks the app's image loader for the
 * image by name and collects the loader's state. It turns the current drawable into a Painter and
 * draws it cropped to the configured aspect ratio, with only the bottom corners rounded. The image
 * is hidden from accessibility services.
 */
package com.allevan.lorroren.widgets.ui.header

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.ui.binding.ComposeHostBinding

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.leap.punkrockbowling.R

import app.ui.DrawableWrapper as DrawablePainter
import app.ui.EmptyPainter

import app.image.ImageState as ImageDataState
import app.image.ImageLoader as Loader

import app.di.app

internal class WidgetCollectionHeaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    internal var binding: ComposeHostBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_collection_header, this)
        binding = ComposeHostBinding.bind(this)
    }

    @Composable
    private fun HeaderContent(
        info: WidgetCollectionConfiguration.Instance.HeaderInfo,
    ) {
        // The configured radius is taken as dp. When it is null, the default radius from the
        // dimension resource is used.
        val cornerRadius: Dp = info.cornerRadius?.dp
            ?: dimensionResource(R.dimen.default_rounder_corner_radius)

        // Only the bottom corners are rounded.
        val shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = cornerRadius,
            bottomStart = cornerRadius,
        )
        // aspectRatio is width divided by height. For example, a ratio of 2 across a 360dp width
        // gives a height of 180dp.
        val framedModifier: Modifier = Modifier.fillMaxWidth().aspectRatio(info.ratio)
        // Only an explicit false clips without a shadow. A null or true value draws a 4dp shadow,
        // and because the elevation is positive, that shadow also clips to the shape.
        val shapedModifier: Modifier = if (info.shadow == false) {
            framedModifier.clip(shape)
        } else {
            framedModifier.shadow(elevation = 4.dp, shape = shape)
        }
        val sharedModifier: Modifier = shapedModifier.semantics {
            hideFromAccessibility()
        }

        val scope = rememberCoroutineScope()
        // Keying on imageName means the loader is queried again only when the name changes. Other
        // recompositions reuse the same flow.
        val model = remember(info.imageName) {
            app().get<Loader>().get(info.imageName, false, false, null)
        }
        // The state reads Loading until the flow emits, and the flow is collected in this
        // composition's coroutine context.
        val imageDataState = model.collectAsState(
            initial = ImageDataState.Loading,
            context = scope.coroutineContext,
        )
        val drawable = imageDataState.value.drawable
        // The painter is rebuilt only when the drawable instance changes. A null drawable draws
        // nothing, and a ColorDrawable becomes a solid ColorPainter. Any other drawable is wrapped
        // after mutate(), so its state is not shared with other users of the same drawable.
        val painter: Painter = remember(drawable) {
            when (drawable) {
                null -> EmptyPainter.INSTANCE
                is ColorDrawable -> ColorPainter(Color(drawable.color))
                else -> DrawablePainter(drawable.mutate())
            }
        }
        Image(
            painter = painter,
            contentScale = ContentScale.Crop,
            contentDescription = null,
            modifier = sharedModifier,
        )
    }

    /**
     * Each call replaces the Compose content, so the latest header info is the one shown.
     */
    fun setup(data: WidgetCollectionConfiguration.Instance.HeaderInfo) {
        binding.composeView.setContent(content = {
            MaterialTheme {
                HeaderContent(data)
            }
        })
    }
}
