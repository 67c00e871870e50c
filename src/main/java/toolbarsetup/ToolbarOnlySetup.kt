package toolbarsetup

import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import com.allevan.lorroren.color.TopBarColorScheme
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar

/**
 * A screen with a top bar: the bar is shown in the scheme's top bar colours, with the title (if
 * any) in the text style, below the status bar.
 */
class ToolbarOnlySetup(
    private val fragment: n_2,
    private val toolbar: KibaToolbar,
    private val colorScheme: TopBarColorScheme,
    private val textStyle: TextStyleSubsystem,
    private val title: String?,
) : ToolbarSetup {

    override fun setUp(view: View) {
        toolbar.isVisible = true
        toolbar.setBackgroundColor(colorScheme.background)
        // the style and colour hold for a title the top bar data shows, too
        val style = textStyle.resolve("title", TopBarTextStyles.title)
        toolbar.showTitle(title, style.typeface, style.textSize, colorScheme.item)
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { bar, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            bar.setPadding(bar.paddingLeft, top, bar.paddingRight, bar.paddingBottom)
            insets
        }
        ViewCompat.requestApplyInsets(toolbar)
        // the screen's list starts below the bar
        toolbar.doOnLayout { bar ->
            (view as? ViewGroup)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull()?.let { list ->
                list.updatePadding(top = bar.height)
                list.clipToPadding = false
                // items laid out before keep their place otherwise, the first one under the bar
                list.scrollToPosition(0)
            }
        }
    }
}
