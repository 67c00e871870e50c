package o0

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.util.packFloats
import m0.a_2
import m0.h_2

/**
 * Joins Compose's DrawScope under the names the Java painters call: J is its draw context, whose f
 * is the canvas, and e its size (packed).
 */
class e_2(private val scope: DrawScope) {
    fun J(): DrawContext = DrawContext()

    fun e(): Long = packFloats(scope.size.width, scope.size.height)

    inner class DrawContext {
        fun f(): h_2 = a_2(scope.drawContext.canvas.nativeCanvas)
    }
}
