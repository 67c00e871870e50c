/*
 * Shows the account holder's name and a redirect button inside the shared account_widget layout.
 * bindWidget sets the button's title and its tap, which hands the route link to redirectLink, then
 * collects the account info of the AccountProvider bound under the params' provider key on a
 * coroutine kept in jobs, updating the name on each emission.
 */
package com.allevan.lorroren.widgets.ui.accountsummarywidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.account.Account
import app.di.get
import app.di.inject
import app.localization.StringResolver
import app.support.imageDirectoryNamed
import com.allevan.lorroren.accountprovider.AccountProvider
import com.allevan.lorroren.widgets.initializer.AccountSummaryWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The account holder's name, as the account provider named in the params gives it (hidden while
 * there is no account), and a button that opens its route link.
 */
internal class AccountSummaryWidgetLayout(context: Context) : RedirectingWidgetLayout<AccountSummaryWidgetParameters>(context, null, 0) {

    override val widgetCategory: String = "account_summary_widget"
    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()
    private val name: TextView
    private val button: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.account_widget, this)
        name = requireViewById(R.id.widgetTitle)
        button = requireViewById(R.id.widgetActionButton)
    }

    /**
     * Returns the button's analytics item name, not a display title.
     */
    override fun getTitle(data: AccountSummaryWidgetParameters): String = data.button.onTap.analytics.itemName

    override fun bindWidget(data: AccountSummaryWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        button.text = localizationService.resolveOrKey(data.button.title)
        button.setOnClickListener { redirectLink(data, key, data.button.onTap.routeLink, fragmentManager) }
        // Hidden until an emission carries a non-empty name, so a rebound view doesn't show the
        // previous account's name.
        name.isVisible = false
        // The provider is bound under its key; the name follows the stored account.
        val account = get<AccountProvider>(data.provider.key).getAccount()
        jobs.add(fragmentManager.imageDirectoryNamed.launch {
            account.info.collect { info ->
                val fullName = info?.let {
                    // Missing parts are dropped before joining, so a first name alone gives just
                    // that name with no trailing space; neither part gives an empty string and
                    // null info gives null, both leaving the name hidden.
                    listOfNotNull(it.info[Account.FIRST_NAME], it.info[Account.LAST_NAME]).joinToString(" ")
                }
                name.text = fullName
                name.isVisible = !fullName.isNullOrEmpty()
            }
        })
    }
}
