package p0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import o0.e_2

/**
 * Joins Compose's Painter under the names the Java painters override: g is the intrinsic size
 * (packed), h draws, d applies an alpha, e clears the colour filter, f applies a layout direction.
 */
abstract class b_2 : Painter() {
    abstract fun g(): Long

    abstract fun h(drawScope: e_2)

    open fun d(alpha: Float): Boolean = false

    open fun e(): Boolean = false

    open fun f(layoutDirection: LayoutDirection) {}

    override val intrinsicSize: Size
        get() = g().let { Size(l0.f_2.c(it), l0.f_2.b(it)) }

    override fun DrawScope.onDraw() = h(e_2(this))

    override fun applyAlpha(alpha: Float): Boolean = d(alpha)

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean = e()

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        f(layoutDirection)
        return true
    }
}
