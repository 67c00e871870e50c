/*
 * Shows the member's tickets from a provider built for the layout data's provider. A coroutine
 * tied to the view renders the cached tickets first, then fetches on the IO dispatcher and renders
 * again if the fetch succeeds. Each render in show rebuilds the message, the link's visibility and
 * the list from scratch, so the second render replaces the first. The link button navigates to the
 * feature link, and every resume logs a screen view under the configured screen name.
 */
package com.allevan.ticketing.ticketsscan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.di.app
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.LayoutDataFragment
import app.localization.StringResolver
import app.support.AppUtils
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.ticketing.models.Ticket
import com.leap.punkrockbowling.R
import eventpass.EventPassFragment
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenViewTracker
import ticketing.provider.TicketProvider
import ticketing.provider.TicketProviderException
import ticketing.provider.TicketProviderFactory

/**
 * The member's tickets: the cached ones at once, then the ones fetched from the provider. Each
 * shows its title, date and QR code. Without tickets (or when the provider refuses the login) the
 * feature link is offered (the login, typically).
 */
class TicketsScanFragment : LayoutDataFragment<TicketsScanLayoutData>, RedirectionHashOwner {

    constructor() : super(null)

    constructor(data: TicketsScanLayoutData) : super(data)

    val layoutData: TicketsScanLayoutData get() = getData()

    private val strings: StringResolver by lazy { get<StringResolver>() }

    /**
     * Decodes the layout data with the app's Json instance and the layout data's generated
     * serializer.
     */
    override fun restoreData(stringData: String): TicketsScanLayoutData =
        get<Json>().decodeFromString(TicketsScanLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ticketing_tickets_scan_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = view.requireViewById<TextView>(R.id.tickets_scan_message)
        val link = view.requireViewById<Button>(R.id.tickets_scan_link)
        val list = view.requireViewById<LinearLayout>(R.id.tickets_scan_list)
        link.text = strings.resolveOrKey("ticketing.tickets_scan.link")
        link.setOnClickListener { get<NavigationRouter>().navigate(layoutData.featureLink, this) }
        // Runs in the view lifecycle's scope, so it is cancelled when the view is destroyed and
        // never touches views that are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val provider: TicketProvider = get<TicketProviderFactory>().create(layoutData.provider)
            // A provider with no cache gives an empty list, so the no-tickets message and the link
            // show until the fetch returns.
            show(provider.cachedTickets ?: emptyList(), message, link, list)
            // Only TicketProviderException is caught and logged, and it yields null. Any other
            // exception leaves this coroutine uncaught.
            val fetched = try {
                withContext(Dispatchers.IO) { provider.fetchTickets() }
            } catch (e: TicketProviderException) {
                app().logger.error("Tickets could not be fetched", e)
                null
            }
            // After a failed fetch the cached tickets stay on screen.
            if (fetched != null) {
                show(fetched, message, link, list)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logMetrics(app(), ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "tickets_scan"), emptyMap()))
    }

    private fun show(tickets: List<Ticket>, message: TextView, link: Button, list: LinearLayout) {
        // An empty list selects the no-tickets text and shows the link. Any ticket hides the link.
        message.text = strings.resolveOrKey(if (tickets.isEmpty()) NO_TICKETS else TICKETS)
        link.visibility = if (tickets.isEmpty()) View.VISIBLE else View.GONE
        // Clearing first keeps the fetched render from adding to the cached one.
        list.removeAllViews()
        // The QR side is half the screen width in pixels, but never under MIN_QR_SIZE. For
        // example, a width of 1080 gives 540, and a width of 200 gives 100, which is raised to
        // 128.
        val size = resources.displayMetrics.widthPixels / 2
        for (ticket in tickets) {
            val title = TextView(requireContext())
            // Missing parts are dropped before joining with " - ". A title with no start date
            // shows the title alone, and with neither part the text is empty.
            title.text = listOfNotNull(ticket.primaryTitle, ticket.startDate?.format(DATE_FORMAT)).joinToString(" - ")
            list.addView(title)
            val code = ImageView(requireContext())
            code.setImageBitmap(EventPassFragment.qrBitmap(ticket.qrCode, size.coerceAtLeast(MIN_QR_SIZE)))
            list.addView(code, LinearLayout.LayoutParams(size.coerceAtLeast(MIN_QR_SIZE), size.coerceAtLeast(MIN_QR_SIZE)))
        }
    }

    companion object {
        const val NO_TICKETS = "ticketing.tickets_scan.no_tickets"
        const val TICKETS = "ticketing.tickets_scan.tickets"
        const val MIN_QR_SIZE = 128
        /**
         * Formats in 24-hour time, minutes included.
         */
        private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    }
}
