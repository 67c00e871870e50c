package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.n_2
import app.di.diContainer
import app.di.get
import app.image.ImageLoader
import app.image.ImageState
import app.localization.StringResolver
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.color.TopBarColorScheme
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.topbar.TopBarButton
import com.allevan.lorroren.topbar.TopBarData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import lorroren.ui.ViewExtensionsKt.setThrottledClickListener
import toolbarsetup.TopBarTextStyles
import viewutils.applyTextStyle

/**
 * A screen's top bar: its title between the left and the right buttons (text buttons in the
 * bar's item style and colour). A button's tap logs the button's analytics name, then opens its
 * route.
 */
class KibaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The side of the bar a button is on. */
    enum class Side { LEFT, RIGHT }

    /** The side of the bar a button is put on. */
    enum class ButtonSide { LEFT, RIGHT }

    /** An image button being put on the bar: its view and the buttons row it goes in. */
    class ImageButtonState(
        @JvmField val view: AppCompatImageButton,
        @JvmField val row: ViewGroup,
    )

    internal val router: NavigationRouter by lazy(KibaToolbarE(diContainer(), Unit, emptyArray()))

    private val stringResolver: StringResolver by lazy(KibaToolbarD(diContainer(), Unit, emptyArray()))

    private val leftButtons = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }

    private val rightButtons = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }

    private val titleView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(leftButtons, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButtons, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows title (as it is; null keeps the one shown) as the bar's title, in the given typeface, size (sp) and colour. */
    fun showTitle(title: CharSequence?, typeface: android.graphics.Typeface, textSize: Float, color: Int) {
        title?.let { titleView.text = it }
        titleView.typeface = typeface
        titleView.textSize = textSize
        titleView.setTextColor(color)
    }

    /**
     * Shows the top bar of a screen: its title (a translation key) and its buttons, image buttons
     * [imageSize] pixels wide and high.
     */
    suspend fun setup(data: TopBarData, imageSize: Int, fragment: n_2) {
        titleView.text = data.title?.let { stringResolver.resolve(it) ?: it }
        leftButtons.removeAllViews()
        rightButtons.removeAllViews()
        data.leftButtons?.forEach { button ->
            when (button) {
                is TopBarButton.ImageButton -> topBarLeftButtonSetup(button, imageSize, fragment)
                is TopBarButton.TextButton -> button.setup(ButtonSide.LEFT, fragment)
            }
        }
        data.rightButtons?.forEach { button ->
            when (button) {
                is TopBarButton.ImageButton -> topBarRightButtonSetup(button, imageSize, fragment)
                is TopBarButton.TextButton -> button.setup(ButtonSide.RIGHT, fragment)
            }
        }
    }

    internal suspend fun TopBarButton.ImageButton.setup(side: ButtonSide, imageSize: Int, fragment: n_2) {
        val row = rowOf(side)
        val view = AppCompatImageButton(context).apply {
            layoutParams = LayoutParams(imageSize, imageSize)
            background = null
            scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
            contentDescription = accessibilityLabel?.let { stringResolver.resolve(it) }
            @Suppress("UNCHECKED_CAST")
            setThrottledClickListener(this, 1000, ViewClickHandler(ImageButtonTapHandler(this@setup, this@KibaToolbar, fragment) as () -> Unit) as (View) -> Unit)
        }
        insertImageButton(this@KibaToolbar, fragment, this, row.childCount, ImageButtonState(view, row))
    }

    internal fun TopBarButton.TextButton.setup(side: ButtonSide, fragment: n_2) {
        val view = AppCompatTextView(context).apply {
            text = stringResolver.resolve(title) ?: title
            gravity = Gravity.CENTER
            applyTextStyle(TopBarTextStyles.LabelBrownXSBold.resolve("item", TopBarTextStyles.item))
            setTextColor(TopBarColorScheme(Colors.Background).item)
            @Suppress("UNCHECKED_CAST")
            setThrottledClickListener(this, 1000, ViewClickHandler(KibaToolbarB(this@setup, this@KibaToolbar, fragment)) as (View) -> Unit)
        }
        rowOf(side).addView(view)
    }

    private fun rowOf(side: ButtonSide): LinearLayout = if (side == ButtonSide.LEFT) leftButtons else rightButtons

    companion object {

        @JvmStatic
        fun getNavigationRouter(toolbar: KibaToolbar): NavigationRouter = toolbar.router

        /**
         * Puts the image button's view at [index] of its row, then shows its image once loaded
         * (a button whose image cannot be loaded stays empty).
         */
        @JvmStatic
        suspend fun insertImageButton(
            toolbar: KibaToolbar,
            fragment: n_2?,
            imageButton: TopBarButton.ImageButton?,
            index: Int,
            state: ImageButtonState?,
        ) {
            if (imageButton == null || state == null) {
                return
            }
            state.row.addView(state.view, minOf(index, state.row.childCount))
            val loaded = get<ImageLoader>().load(imageButton.image, true, false, null)
                .flowOn(Dispatchers.IO)
                .first { it !is ImageState.Loading }
            state.view.setImageDrawable(loaded.drawable)
        }
    }
}
