package com.allevan.lorroren.widgets.ui.textonimagewidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.inject
import app.localization.StringResolver
import app.support.AppUtils
import app.support.imageDirectoryNamed
import app.ui.setImageFrom
import com.allevan.lorroren.widgets.initializer.TextOnImageWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import app.ui.binding.TextOnImageWidgetBinding
import analytics.event.EventParameter

/**
 * A title and an optional body text, each in its own colour, over an image; with onTap, a tap
 * opens its route link.
 */
class TextOnImageWidgetLayout(context: Context) : RedirectingWidgetLayout<TextOnImageWidgetParameters>(context, null, 0) {

    override val widgetCategory: String = "text_on_image_widget"
    override val binding: TextOnImageWidgetBinding by lazy { TextOnImageWidgetBinding.bind(this) }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()
    private val content: android.view.View
    private val image: ImageView
    private val title: TextView
    private val body: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.text_on_image_widget, this)
        content = requireViewById(R.id.widgetContent)
        image = requireViewById(R.id.widgetImage)
        title = requireViewById(R.id.widgetTitle)
        body = requireViewById(R.id.widgetSubtitle)
    }

    override fun getTitle(data: TextOnImageWidgetParameters): String? = data.onTap?.analytics?.itemName

    override fun bindWidget(data: TextOnImageWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        image.setImageDrawable(null)
        jobs.add(image.setImageFrom(data.imageName, fragmentManager.imageDirectoryNamed))
        title.bindText(data.title)
        body.isVisible = data.body != null
        data.body?.let { body.bindText(it) }
        val onTap = data.onTap
        if (onTap == null) {
            content.setOnClickListener(null)
            content.isClickable = false
        } else {
            content.setOnClickListener { redirectLink(data, key, onTap.routeLink, fragmentManager) }
        }
    }

    private fun TextView.bindText(text: TextOnImageWidgetParameters.Text) {
        this.text = localizationService.resolveOrKey(text.text)
        setTextColor(AppUtils.resolveColor(text.color))
    }

    /** The tracking parameters of a tap on the widget (see ui.textonimage.ShowTitleAction). */
    fun analyticsAttributes(data: TextOnImageWidgetParameters, key: String): LinkedHashMap<EventParameter, String> =
        analyticsParameters(data, key)

    /** Opens the route link from the fragment (without logging a tap). */
    fun navigate(fragment: n_2, routeLink: String?) {
        routeTo(fragment, routeLink)
    }
}
