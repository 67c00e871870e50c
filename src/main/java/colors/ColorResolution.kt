package colors

import app.lorroren.ui.ColorExtensionsKt
import com.allevan.lorroren.color.Color
import zk.AppCoroutineScope

/**
 * The colour the "LorroRen.Color" overrides give for the key path, else [defaultColor]
 * (ColorExtensionsKt.resolveColor).
 */
fun resolveColor(scope: AppCoroutineScope, keys: List<String>, defaultColor: Color): Int =
    ColorExtensionsKt.resolveColor(scope, ArrayList(keys), defaultColor)
