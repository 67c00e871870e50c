/*
 * Returns the typeface of the owner's lazily resolved normal text style.
 */
package app.tabbar

import android.graphics.Typeface

internal class NormalTypefaceProvider(
    private val owner: TabBarFragment
) : () -> Typeface {
    override fun invoke(): Typeface {
        return owner.textStyleNormal.value.typeface
    }
}
