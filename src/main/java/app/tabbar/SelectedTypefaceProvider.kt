/*
 * Returns the typeface of the owner's lazily resolved selected text style.
 */
package app.tabbar

import android.graphics.Typeface

internal class SelectedTypefaceProvider(
    private val owner: TabBarFragment
) : () -> Typeface {
    override fun invoke(): Typeface {
        return owner.textStyleSelected.value.typeface
    }
}
