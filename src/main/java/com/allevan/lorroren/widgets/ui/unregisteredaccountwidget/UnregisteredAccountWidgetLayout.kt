/*
 * Inflates account_widget, finds the description and button by id, and on each bind resolves both
 * texts. It then sets the button to redirect through the base class's redirectLink, passing this
 * bind's data, key, the button's route link and the fragment.
 */
package com.allevan.lorroren.widgets.ui.unregisteredaccountwidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.inject
import app.localization.StringResolver
import com.allevan.lorroren.widgets.initializer.UnregisteredAccountWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job

/**
 * Shown to users without an account: a description and a button that opens its route link
 * (registration).
 */
class UnregisteredAccountWidgetLayout(context: Context) : RedirectingWidgetLayout<UnregisteredAccountWidgetParameters>(context, null, 0) {

    override val widgetCategory: String = "unregistered_account_widget"
    /**
     * The binding's root is this layout itself; the views are looked up by id in init.
     */
    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()
    private val description: TextView
    private val button: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.account_widget, this)
        // The description is the view with id widgetTitle in account_widget.
        description = requireViewById(R.id.widgetTitle)
        button = requireViewById(R.id.widgetActionButton)
    }

    /**
     * The analytics item name comes from the button's onTap, the same onTap whose routeLink a
     * click opens.
     */
    override fun getTitle(data: UnregisteredAccountWidgetParameters): String = data.button.onTap.analytics.itemName

    override fun bindWidget(data: UnregisteredAccountWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        description.text = localizationService.resolveOrKey(data.description)
        button.text = localizationService.resolveOrKey(data.button.title)
        // Setting the listener on every bind means a reused view opens the current data's link,
        // not an earlier one.
        button.setOnClickListener { redirectLink(data, key, data.button.onTap.routeLink, fragmentManager) }
    }
}
