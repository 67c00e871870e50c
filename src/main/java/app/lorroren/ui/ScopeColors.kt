@file:JvmName("ScopeColors")

package app.lorroren.ui

import com.allevan.lorroren.color.Color
import zk.AppCoroutineScope

/** The colour override at [keys] in the scope's colour recipe, else [default] (ColorExtensionsKt). */
fun resolveColor(scope: AppCoroutineScope, keys: ArrayList<String>, default: Color): Int =
    ColorExtensionsKt.resolveColor(scope, keys, default)

/** The same lookup with the scope as receiver. */
@JvmName("resolveScopeColor")
fun AppCoroutineScope.resolveColor(keys: ArrayList<String>, default: Color): Int =
    ColorExtensionsKt.resolveColor(this, keys, default)
