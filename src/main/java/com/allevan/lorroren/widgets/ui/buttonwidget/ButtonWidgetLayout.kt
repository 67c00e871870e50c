/*
 * Binds a button's text, optional icon and colours from ButtonWidgetParameters, and gives taps to
 * ButtonClickHandler through a throttled click listener. The icon comes from a flow of ImageState
 * values from ImageLoader, which is loaded off the main thread and collected in a coroutine whose
 * Job goes into the caller's jobs list. buildEventProperties and handleOnTap are public entry
 * points for tap handling. The first returns the base class's tracking map: screen_name as key,
 * item_category "button_widget" and item_name from analytics.itemName. The second opens a Route
 * through the base class's navigate.
 */
package com.allevan.lorroren.widgets.ui.buttonwidget

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.n_2
import app.di.diContainer
import app.image.ImageLoader
import app.image.ImageState
import app.localization.StringResolver
import app.support.AppUtils
import app.support.imageDirectoryNamed
import app.ui.binding.ButtonRowBinding
import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import analytics.event.EventParameter
import androidx.fragment.app.FragmentManager
import com.allevan.lorroren.navigation.route.Route
import lorroren.ui.ViewExtensionsKt.setThrottledClickListener
import widgets2.ButtonClickHandler
import widgets2.ButtonIconLoader
import widgets2.ScopedFlowProvider
import widgets2.ScopedServiceProvider

/**
 * A button with a text and an optional icon (ButtonIconLoader) that opens its route on tap
 * (ButtonClickHandler). Colours given in the params replace the button's default background,
 * border, text and icon colours.
 */
class ButtonWidgetLayout(context: Context) : RedirectingWidgetLayout<ButtonWidgetParameters>(context, null, 0) {

    /**
     * Becomes the item_category of every tracking map the base class builds for this widget.
     */
    override val widgetCategory: String = "button_widget"
    override val binding: ButtonRowBinding
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    /**
     * Both services come from the DI container on first use, not when the layout is built.
     */
    @Suppress("UNCHECKED_CAST")
    private val localizationService: StringResolver by lazy(ScopedFlowProvider(diContainer(), Unit, emptyArray()) as () -> StringResolver)

    @Suppress("UNCHECKED_CAST")
    private val imageLoader: ImageLoader by lazy(ScopedServiceProvider(diContainer(), Unit, emptyArray()) as () -> ImageLoader)

    init {
        LayoutInflater.from(context).inflate(R.layout.button_widget, this)
        // The binding is made only after inflation, because requireViewById throws when
        // widgetButton is not yet in the view tree.
        binding = ButtonRowBinding(this, requireViewById(R.id.widgetButton))
    }

    /**
     * Every tap event of this button carries analytics.itemName as its item_name.
     */
    override fun getTitle(data: ButtonWidgetParameters): String = data.analytics.itemName

    override fun bindWidget(data: ButtonWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        val button = binding.button
        button.text = localizationService.resolveOrKey(data.text)
        // Cleared first so that a layout bound again does not keep the previous data's icon when
        // iconName is null, or while the new icon loads.
        button.icon = null
        data.iconName?.let { iconName ->
            @Suppress("UNCHECKED_CAST")
            val showIcon = ButtonIconLoader(button, null) as suspend (ImageState) -> Unit
            // flowOn moves the loader's work to the IO dispatcher, while showIcon still runs in
            // the launching scope and receives each ImageState the flow emits.
            jobs.add(fragmentManager.imageDirectoryNamed.launch {
                imageLoader.load(iconName, false, false, null).flowOn(Dispatchers.IO).collect(showIcon)
            })
        }

        val colors = data.colors
        colors?.title?.let { button.setTextColor(AppUtils.resolveColor(it)) }
        // The tint is always assigned, unlike the other colours: without an image colour it
        // becomes null and clears any earlier tint. A missing title, background or border colour
        // leaves the current colour in place.
        button.iconTint = colors?.image?.let { ColorStateList.valueOf(AppUtils.resolveColor(it)) }
        colors?.background?.let { button.backgroundTintList = ColorStateList.valueOf(AppUtils.resolveColor(it)) }
        colors?.border?.let { button.strokeColor = ColorStateList.valueOf(AppUtils.resolveColor(it)) }
        // The handler gets the parentFragmentManager of the n_2 passed in, and the listener is
        // throttled with an interval of 1000.
        @Suppress("UNCHECKED_CAST")
        setThrottledClickListener(button, 1000, ButtonClickHandler(this, data, key, fragmentManager.parentFragmentManager) as (View) -> Unit)
    }

    /** The tracking parameters of a tap on the button (see widgets2.ButtonClickHandler). */
    fun buildEventProperties(data: ButtonWidgetParameters, key: String): LinkedHashMap<EventParameter, String> =
        analyticsParameters(data, key)

    /** Runs the button's onTap: opens its route from the fragment the fragment manager shows. */
    fun handleOnTap(onTap: Route, fragmentManager: FragmentManager) {
        // navigate uses the primary navigation fragment, else the last fragment of the manager;
        // with neither, nothing opens and nothing is logged here.
        navigate(onTap, fragmentManager)
    }
}
