/*
 * Binds one image, a title and an optional body from ImageWithLabelWidgetParameters. The image
 * load is started with the n_2's imageDirectoryNamed, and its Job goes into the caller's jobs
 * list. With onTap set, a tap on the content view calls the base class's redirectLink, which logs
 * the widget_tap event and then opens onTap's route link. Without onTap, the content view is made
 * unclickable.
 */
package com.allevan.lorroren.widgets.ui.imagewithlabelwidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.inject
import app.localization.StringResolver
import app.support.imageDirectoryNamed
import app.ui.setImageFrom
import com.allevan.lorroren.widgets.initializer.ImageWithLabelWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job

/**
 * An image beside a title and an optional body text; with onTap, a tap opens its route link.
 */
class ImageWithLabelWidgetLayout(context: Context) : RedirectingWidgetLayout<ImageWithLabelWidgetParameters>(context, null, 0) {

    /**
     * Becomes the item_category of this widget's tap events.
     */
    override val widgetCategory: String = "image_with_label_widget"
    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()
    private val content: android.view.View
    private val image: ImageView
    private val title: TextView
    private val body: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.image_with_label_widget, this)
        content = requireViewById(R.id.widgetContent)
        image = requireViewById(R.id.widgetImage)
        title = requireViewById(R.id.widgetTitle)
        body = requireViewById(R.id.widgetSubtitle)
    }

    /**
     * Without onTap there is no item_name, and the base class leaves it out of the tracking map.
     */
    override fun getTitle(data: ImageWithLabelWidgetParameters): String? = data.onTap?.analytics?.itemName

    override fun bindWidget(data: ImageWithLabelWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        // Cleared before the new load starts, so a rebound view does not show the old image while
        // the new one arrives.
        image.setImageDrawable(null)
        jobs.add(image.setImageFrom(data.imageName, fragmentManager.imageDirectoryNamed))
        title.text = localizationService.resolveOrKey(data.title)
        body.text = data.body?.let { localizationService.resolveOrKey(it) }
        // A null body hides the view, so it takes no space below the title.
        body.isVisible = data.body != null
        val onTap = data.onTap
        // Both steps are needed when a view is rebound: it may still hold an earlier data's
        // listener and clickable state.
        if (onTap == null) {
            content.setOnClickListener(null)
            content.isClickable = false
        } else {
            // setOnClickListener makes the view clickable again. redirectLink logs
            // tapAnalytics(key) with no item override, then navigates only if routeLink is not
            // null.
            content.setOnClickListener { redirectLink(data, key, onTap.routeLink, fragmentManager) }
        }
    }
}
