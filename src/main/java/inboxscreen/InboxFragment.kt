/*
 * Shows inbox notifications as a list of day headers, each followed by that day's notifications.
 * The list is rebuilt from the view model's day grouping whenever its UI state emits. On view
 * creation the fragment builds the optional top bar and loads the empty-state image. It then
 * starts rendering the state flow, sets the state to Loading and runs the fetch. All of this runs
 * in the view lifecycle scope, so it stops with the view. The progress, error and empty indicators
 * appear only when there are no rows, and tapping a notification that has a route logs the tap and
 * navigates.
 */
package inboxscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.app
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.LayoutDataFragment
import app.image.ImageLoader
import app.inbox.ItemTapTracker
import app.support.AppUtils2
import app.ui.ViewModelFactory
import com.allevan.lorroren.inbox.FetchNotificationsSuspendLambda
import com.allevan.lorroren.inbox.InboxLayoutData
import com.allevan.lorroren.inbox.InboxViewModel
import com.allevan.lorroren.inbox.Notifications
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.color.TopBarColorScheme
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenViewTracker
import toolbarsetup.ToolbarOnlySetup
import toolbarsetup.TopBarTextStyles as TextStyles
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The inbox screen ("LorroRen.Inbox"): the notifications fetched from the inbox server, kept
 * offline, newest first and grouped by day in the screen's time zone (the device's when none is
 * set). A notification with a route opens it on tap. While nothing is stored the empty state image
 * is shown; a failed fetch shows what was stored before.
 */
class InboxFragment : LayoutDataFragment<InboxLayoutData>, RedirectionHashOwner {

    /**
     * Android recreates fragments through this constructor; the data then comes from restoreData.
     */
    constructor() : super(null)

    constructor(data: InboxLayoutData) : super(data)

    /**
     * Reads getData on each access rather than caching the value.
     */
    private val layoutData: InboxLayoutData
        get() = getData()

    /**
     * viewModels scopes the model to this fragment, so its state outlives each view instance,
     * while the adapter belongs to the fragment object.
     */
    private val viewModel: InboxViewModel by viewModels { ViewModelFactory() }

    private val adapter = NotificationsAdapter()

    /**
     * Evaluated on each access. A null timezone falls back to the device zone, and so does an
     * unknown one: for example, "Nowhere/City" makes ZoneId.of throw and runCatching yields null.
     */
    private val zoneId: ZoneId
        get() = layoutData.timezone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()

    /**
     * Turns the saved string back into InboxLayoutData with the container's Json instance;
     * malformed text makes decodeFromString throw.
     */
    override fun restoreData(stringData: String): InboxLayoutData =
        get<Json>().decodeFromString(InboxLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.inbox_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.inbox_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The toolbar is built only when the layout data has a top bar; without one, the top bar
        // frame stays empty.
        layoutData.topBar?.let { topBar ->
            val toolbar = KibaToolbar(requireContext())
            toolbar.minimumHeight = resources.getDimensionPixelSize(R.dimen.lorroren_button_min_height)
            view.requireViewById<FrameLayout>(R.id.inbox_top_bar).addView(toolbar)
            // in the top bar colours and text style, as the other screens' bars
            ToolbarOnlySetup(this, toolbar, TopBarColorScheme(Colors.Background), TextStyleSubsystem(TextStyles.LabelBrownXSBold), null).setUp(view)
            // toolbar.setup suspends, so it runs in the view's lifecycle scope and is cancelled if
            // the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                toolbar.setup(topBar, resources.getDimensionPixelSize(R.dimen.inbox_top_bar_icon), this@InboxFragment)
            }
        }
        loadEmptyStateImage(view.requireViewById(R.id.inbox_empty))
        // Every state emission re-renders; because render suspends, collect handles one state at a
        // time.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { render(view, it) }
        }
        // Fetched each time the screen is shown; the stored notifications show meanwhile.
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading is set before the fetch so render shows the progress indicator while no rows
            // are stored; the fetch then runs in the same coroutine.
            viewModel.uiState.emit(InboxViewModel.UiState.Loading.INSTANCE)
            FetchNotificationsSuspendLambda(viewModel, layoutData.inboxApiUrl).invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first, with the screen name taken from the layout's
        // analytics.
        AppUtils2.logMetrics(app, ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "inbox"), emptyMap()))
    }

    private suspend fun render(view: View, state: InboxViewModel.UiState) {
        val zone = zoneId
        @Suppress("UNCHECKED_CAST")
        val days = withContext(Dispatchers.IO) {
            viewModel.groupNotificationsByDay(zone) as Map<ZonedDateTime, List<Notifications.Notification>>
        }
        val rows = ArrayList<Row>()
        // Flattened in the map's iteration order: for example, days holding 2 and 1 notifications
        // give 5 rows: Day, Item, Item, Day, Item.
        days.forEach { (day, notifications) ->
            rows.add(Row.Day(day))
            notifications.forEach { rows.add(Row.Item(it)) }
        }
        adapter.submit(rows)
        val loading = state is InboxViewModel.UiState.Loading
        // Each indicator needs its own state and an empty list, so any stored row hides all three;
        // a failed fetch then keeps the old rows without the error view.
        view.requireViewById<View>(R.id.inbox_progress).visibility = if (loading && rows.isEmpty()) View.VISIBLE else View.GONE
        view.requireViewById<View>(R.id.inbox_error).visibility =
            if (state is InboxViewModel.UiState.Error && rows.isEmpty()) View.VISIBLE else View.GONE
        view.requireViewById<View>(R.id.inbox_empty).visibility =
            if (state is InboxViewModel.UiState.Success && rows.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun loadEmptyStateImage(image: ImageView) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted image replaces the drawable, and collection ends when the view's
            // lifecycle scope is cancelled.
            get<ImageLoader>().load(layoutData.emptyStateImage, false, false, null).flowOn(Dispatchers.IO).collect {
                image.setImageDrawable(it.drawable)
            }
        }
    }

    private fun open(notification: Notifications.Notification) {
        // Notifications without onTap return here, so nothing is logged or opened for them.
        val onTap = notification.onTap ?: return
        AppUtils2.logMetrics(app, ItemTapTracker(onTap.analytics.itemName, onTap.analytics.itemId))
        get<NavigationRouter>().navigate(onTap.routeLink, this)
    }

    private sealed class Row {
        class Day(val day: ZonedDateTime) : Row()

        class Item(val notification: Notifications.Notification) : Row()
    }

    private inner class NotificationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows: List<Row> = emptyList()
        private val dayFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        private val timeFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

        fun submit(rows: List<Row>) {
            this.rows = rows
            // Replaces the whole list and rebinds every row; there is no item diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        /**
         * Headers and notifications get separate view types so that each inflates its own layout.
         */
        override fun getItemViewType(position: Int): Int = if (rows[position] is Row.Day) DAY else ITEM

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val layout = if (viewType == DAY) R.layout.inbox_header else R.layout.inbox_item
            // A bare holder is enough because binding looks its views up by id each time.
            return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val row = rows[position]) {
                is Row.Day -> holder.itemView.requireViewById<TextView>(R.id.inbox_header_day).text = dayFormat.format(row.day)
                is Row.Item -> {
                    val notification = row.notification
                    val view = holder.itemView
                    view.requireViewById<TextView>(R.id.inbox_item_title).text = notification.title
                    view.requireViewById<TextView>(R.id.inbox_item_message).apply {
                        text = notification.message
                        // A null or empty message hides its line, leaving only the title and time.
                        visibility = if (notification.message.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    // The date must parse with viewModel.formatter, or ZonedDateTime.parse throws.
                    // It is then shifted to zoneId, so 12:00 UTC shows as 14:00 in a UTC+2 zone,
                    // and formatted as a short localized time.
                    view.requireViewById<TextView>(R.id.inbox_item_time).text =
                        ZonedDateTime.parse(notification.date, viewModel.formatter).withZoneSameInstant(zoneId).format(timeFormat)
                    view.setOnClickListener { open(notification) }
                    // Set after the listener because setOnClickListener makes the view clickable;
                    // rows without a route end up not clickable.
                    view.isClickable = notification.onTap != null
                }
            }
        }
    }

    private companion object {
        /**
         * View type ids shared by getItemViewType and onCreateViewHolder; any value other than DAY
         * inflates the item layout.
         */
        const val DAY = 0
        const val ITEM = 1
    }
}
