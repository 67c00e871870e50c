/*
 * Lists the account's details as text rows inside the shared account_widget layout. bind fetches
 * the AccountProvider bound under the params' provider key, then collects its account's info on a
 * coroutine whose job goes into jobs, rebuilding the rows on each emission.
 */
package com.allevan.lorroren.widgets.ui.accountprofilewidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.get
import app.di.inject
import app.localization.StringResolver
import app.support.imageDirectoryNamed
import com.allevan.lorroren.accountprovider.AccountProvider
import com.allevan.lorroren.widgets.initializer.AccountProfileWidgetParameters
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The account's details, one "label: value" row for each entry of infoToDisplay that the account
 * provider named in the params has a value for; nothing while there is no account.
 */
class AccountProfileWidgetLayout(context: Context) : WidgetLayout<AccountProfileWidgetParameters>(context, null, 0) {

    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()
    private val rows: LinearLayout

    init {
        // The layout also serves the summary widget; its title and action button are hidden here,
        // leaving only the rows container.
        LayoutInflater.from(context).inflate(R.layout.account_widget, this)
        requireViewById<TextView>(R.id.widgetTitle).isVisible = false
        requireViewById<TextView>(R.id.widgetActionButton).isVisible = false
        rows = requireViewById(R.id.widgetRows)
    }

    override fun bind(data: AccountProfileWidgetParameters, key: String, fragment: n_2, jobs: MutableList<Job>) {
        // Cleared at once so a recycled view shows no stale rows before the first emission
        // arrives.
        rows.removeAllViews()
        val account = get<AccountProvider>(data.provider.key).getAccount()
        jobs.add(fragment.imageDirectoryNamed.launch {
            account.info.collect { info ->
                rows.removeAllViews()
                val values = info?.info ?: emptyMap()
                for (entry in data.infoToDisplay) {
                    // Entries the account has no value for are skipped: with values {email=a@b}
                    // and entries email and phone, one row is shown. A null info gives an empty
                    // map and no rows.
                    val value = values[entry.key] ?: continue
                    rows.addView(TextView(context).apply {
                        text = "${localizationService.resolveOrKey(entry.label)}: $value"
                    })
                }
            }
        })
    }
}
