package com.allevan.lorroren.widgets.ui.textonimagewidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.diContainer
import app.localization.StringResolver
import app.support.AppUtils
import app.support.imageDirectoryNamed
import app.ui.GestureTouchListener
import app.ui.setImageFrom
import com.allevan.lorroren.widgets.initializer.TextOnImageWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import app.ui.binding.TextOnImageWidgetBinding
import analytics.event.EventParameter
import ui.textonimage.BodyHeightPreDrawListener
import ui.textonimage.LayoutTouchHandler
import ui.textonimage.ProviderLambda
import ui.textonimage.ShowTitleAction

/**
 * A title and an optional body text, each in its own colour, over an image; the body shows as many
 * lines as the title leaves room for (BodyHeightPreDrawListener). With onTap, a press animates the
 * widget (LayoutTouchHandler) and a tap opens its route link (ShowTitleAction).
 */
class TextOnImageWidgetLayout(context: Context) : RedirectingWidgetLayout<TextOnImageWidgetParameters>(context, null, 0) {

    override val widgetCategory: String = "text_on_image_widget"
    override val binding: TextOnImageWidgetBinding by lazy { TextOnImageWidgetBinding.bind(this) }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    @Suppress("UNCHECKED_CAST")
    private val localizationService: StringResolver by lazy(ProviderLambda(diContainer(), Unit, emptyArray()) as () -> StringResolver)
    private val content: android.view.View
    private val image: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.text_on_image_widget, this)
        content = requireViewById(R.id.widgetContent)
        image = requireViewById(R.id.widgetImage)
    }

    override fun getTitle(data: TextOnImageWidgetParameters): String? = data.onTap?.analytics?.itemName

    override fun bindWidget(data: TextOnImageWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        image.setImageDrawable(null)
        jobs.add(image.setImageFrom(data.imageName, fragmentManager.imageDirectoryNamed))
        binding.title.bindText(data.title)
        binding.body.isVisible = data.body != null
        data.body?.let { binding.body.bindText(it) }
        binding.textContainer.viewTreeObserver.addOnPreDrawListener(BodyHeightPreDrawListener(this))
        val onTap = data.onTap
        content.setOnTouchListener(onTap?.let {
            GestureTouchListener(context, LayoutTouchHandler(this), ShowTitleAction(this, data, key, it.routeLink, fragmentManager))
        })
    }

    private fun TextView.bindText(text: TextOnImageWidgetParameters.Text) {
        this.text = localizationService.resolveOrKey(text.text)
        setTextColor(AppUtils.resolveColor(text.color))
    }

    /** The tracking parameters of a tap on the widget (ShowTitleAction). */
    fun analyticsAttributes(data: TextOnImageWidgetParameters, key: String): LinkedHashMap<EventParameter, String> =
        analyticsParameters(data, key)

    /** Opens the route link from the fragment (without logging a tap). */
    fun navigate(fragment: n_2, routeLink: String?) {
        routeTo(fragment, routeLink)
    }
}
