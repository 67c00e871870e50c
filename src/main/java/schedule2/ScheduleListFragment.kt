/*
 * Runs the schedule screen as a fragment whose layout data is decoded lazily from JSON in its
 * arguments and whose view model is built from that data. onCreateView inflates the binding.
 * onViewCreated wires both adapters to handlers that dispatch actions to the view model,
 * dispatches ScreenLoaded, sets up the toggles once, and then runs the state collectors while the
 * view is STARTED. The collectors are cancelled at STOPPED and relaunched on the next STARTED. The
 * timeline's scroll state moves between the layout manager, savedLayoutState and the saved bundle,
 * so it survives both view destruction and recreation.
 */
package schedule2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.get
import app.image.ImageLoader
import app.localization.StringResolver
import app.ui.ViewModelFactory
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter
import com.allevan.event.scheduleItem.ui.timeline.TimelineLayoutManager
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ViewState
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBarButton
import com.allevan.lorroren.navigation.layout.RedirectionHash
import flows.FlowCollectors
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lorroren.navigation.RedirectionHashOwner
import schedule4.ButtonState
import schedule4.FilteringBarButtonsState
import schedule4.SaveStateProvider
import schedule4.ScheduleSelectedHandler
import schedule4.SelectedSchedule
import schedule4.SelectedView
import schedule4.TopBarStateFlow
import schedule4.ViewSelectedHandler
import serialization.JsonEncodable
import timezone.ZoneIdProvider

/**
 * The schedule screen ("Event.Schedule"): title and top bar buttons (search, reminders), the
 * filtering bar with the My Schedule and list/timeline toggles, the date picker, and the items
 * of the selected date as a list or as a timeline (or the empty state). Its state lives in
 * [ScheduleListViewModel]; taps go to it as actions. The layout data is kept in the arguments as
 * JSON, so a fragment Android recreates reads it back.
 */
class ScheduleListFragment() : n_2(), RedirectionHashOwner {

    /**
     * The data goes into the arguments rather than a field because Android recreates the fragment
     * through the no-argument constructor, and only the arguments survive that.
     */
    constructor(layoutData: ScheduleLayoutData) : this() {
        arguments = Bundle().apply { putString(LAYOUT_DATA, layoutData.toJson()) }
    }

    /**
     * Decoded once per instance, on first use; a fragment created without this argument throws
     * IllegalArgumentException here.
     */
    val layoutData: ScheduleLayoutData by lazy {
        val encoded = arguments?.getString(LAYOUT_DATA)
            ?: throw IllegalArgumentException("Arguments of ScheduleListFragment hold no $LAYOUT_DATA")
        JsonEncodable.decodeFromString(ScheduleLayoutData.serializer(), encoded)
    }

    /**
     * Scoped to this fragment and created on first access through the factory; later accesses get
     * the same instance for as long as the fragment's ViewModelStore lives, including across
     * configuration changes.
     */
    val viewModel: ScheduleListViewModel by viewModels { ViewModelFactory(*viewModelParameters()) }

    /**
     * Non-null only between onCreateView and onDestroyView; code that can run outside that span
     * must read _binding, as scrollToTop does, because binding throws there.
     */
    private var _binding: ScheduleListFragmentBinding? = null

    val binding: ScheduleListFragmentBinding
        get() = _binding ?: throw IllegalStateException("The schedule view is not created")

    /**
     * Replaced on every onViewCreated; reading it before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: ScheduleListAdapter
        private set

    private lateinit var timelineAdapter: TimelineAdapter

    /** The timeline's layout manager, and its scroll position to restore on its first layout. */
    @JvmField var layoutManager: TimelineLayoutManager? = null
    /**
     * Outlives the view, so a fragment on the back stack, whose view has been destroyed, still
     * remembers where the timeline was.
     */
    @JvmField var savedLayoutState: Parcelable? = null

    /**
     * Resolved once per fragment, on first use, and shared by both adapters.
     */
    private val zoneId by lazy { get<ZoneIdProvider>().zoneId() }

    /**
     * The view model's parameters: the filtering mode it starts in (My Schedule when configured
     * so), the filtering info per mode, the layout data and the first state.
     */
    private fun viewModelParameters(): Array<Any?> {
        // For example, favoriteConfig with activeOnLoad true and both filterings set gives
        // MY_FAVORITES and the map {DEFAULT, MY_FAVORITES}, in that insertion order. Without
        // favoriteConfig the mode is DEFAULT, and the map holds at most the DEFAULT entry.
        val favoriteConfig = layoutData.favoriteConfig
        // An activeOnLoad of null counts as false.
        val mode = if (favoriteConfig?.activeOnLoad == true) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT
        val filters = LinkedHashMap<FilteringHandler.Mode, FilteringInfo>()
        layoutData.filteringInfo?.let { filters[FilteringHandler.Mode.DEFAULT] = it }
        favoriteConfig?.filtering?.let { filters[FilteringHandler.Mode.MY_FAVORITES] = it }
        return arrayOf(mode, filters, layoutData, ScheduleState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any view exists, so the first timeline layout after recreation can use it;
        // getParcelable(String) is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        savedLayoutState = savedInstanceState?.getParcelable(TIMELINE_STATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScheduleListFragmentBinding.inflate(inflater, container)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a title in the layout info, the title view is hidden.
        binding.title.text = layoutData.info.title?.let { get<StringResolver>().resolveOrKey(it) }
        binding.title.isVisible = layoutData.info.title != null

        // Built anew for each view because its holders reference this fragment; the earlier
        // adapter goes with the earlier view.
        listAdapter = ScheduleListAdapter(
            this, zoneId, layoutData.screen.name,
            onItemTap = ItemTapFunction(viewModel),
            onToggleTap = AddToScheduleHandler(this),
            onActionTap = NextDateTapFunction(viewModel),
        )
        binding.scheduleListRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.scheduleListRecycler.adapter = listAdapter

        // The layout manager is also kept in a field so its scroll state can be saved in
        // onSaveInstanceState and onDestroyView.
        timelineAdapter = TimelineAdapter(this, zoneId, ItemSelectedHandler(this), ToggleScheduleHandler(this))
        val timelineLayoutManager = TimelineLayoutManager(timelineAdapter, ScrollToSelectedRunnable(this))
        layoutManager = timelineLayoutManager
        binding.scheduleTimelineRecycler.layoutManager = timelineLayoutManager
        binding.scheduleTimelineRecycler.adapter = timelineAdapter

        binding.scheduleListDatePicker.setDateChangeListener { date ->
            viewModel.stateStore.dispatch(ScheduleAction.User.TappedDay(date))
        }
        // Dispatched after the listeners are set, on every view creation, including a return from
        // the back stack.
        viewModel.stateStore.dispatch(ScheduleAction.ScreenLoaded(this))

        // setUpToggles runs once per view, before repeatOnLifecycle, so it sets the toggles'
        // starting state only once. The launched collectors are cancelled at STOPPED and
        // relaunched at STARTED, and each time they apply the current state again.
        viewLifecycleOwner.lifecycleScope.launch {
            setUpToggles()
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { DatePickerCollector(this@ScheduleListFragment).collect() }
                launch { EmptyStateCollector(this@ScheduleListFragment).collect() }
                launch { ScheduleListCollector(this@ScheduleListFragment).collect() }
                launch { SelectedScheduleCollector(this@ScheduleListFragment).collect() }
                launch { setupFilterBar() }
                launch { collectTimeline() }
                launch { collectTopBar() }
            }
        }
    }

    /**
     * The live layout manager's state is used while a view exists; otherwise the state kept at
     * onDestroyView is saved, so a back-stack fragment without a view still keeps its position.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (layoutManager?.onSaveInstanceState() ?: savedLayoutState)?.let { outState.putParcelable(TIMELINE_STATE, it) }
    }

    /**
     * The state must be taken before the layout manager is dropped; nulling the binding releases
     * every view reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        layoutManager?.let { savedLayoutState = it.onSaveInstanceState() }
        layoutManager = null
        _binding = null
    }

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    /**
     * Through _binding, so a call while no view exists does nothing.
     */
    fun scrollToTop() {
        _binding?.scheduleListRecycler?.scrollToPosition(0)
    }

    /**
     * The My Schedule toggle (when the favourite config has a filtering button) and the list /
     * timeline toggle (when a timeline is configured), both starting from the current state.
     */
    private suspend fun setUpToggles() {
        // The toggle state is read once here and only seeds the buttons; after setup, the buttons
        // change the state through their handlers.
        val state = FilteringBarButtonsState(viewModel)()
        layoutData.favoriteConfig?.filteringButton?.let { button ->
            val buttonState = ButtonState(
                FilteringBarButton.Style.Default(button.unselected),
                FilteringBarButton.Style.Selected(button.selected),
                state.selectedSchedule == SelectedSchedule.MySchedule,
                ScheduleSelectedHandler(viewModel),
            )
            binding.myScheduleButton.setup(
                buttonState.defaultButton as FilteringBarButton.Style.Default,
                buttonState.selectedButton as FilteringBarButton.Style.Selected,
                buttonState.isCheckedAtSetup,
            ) { checked -> buttonState.onButtonToggled.invoke(checked) }
            // Shown only here; without a filtering button, the visibility set in the layout stays
            // as it is.
            binding.myScheduleButton.isVisible = true
        }
        if (layoutData.timeline != null) {
            val viewState = SaveStateProvider(viewModel)()
            val onViewToggled = ViewSelectedHandler(viewModel)
            // The checked state is set before the listener is attached, so applying the starting
            // value dispatches no view change.
            binding.viewToggle.isChecked = viewState.selectedView == SelectedView.Timeline
            binding.viewToggle.setOnCheckedChangeListener { _, checked -> onViewToggled.invoke(checked) }
            binding.viewToggle.isVisible = true
        }
    }

    /** The timeline of the selected date, while the timeline is the selected view. */
    private suspend fun collectTimeline() {
        // A null timeline hides its list but does not empty the adapter, so the previous items
        // stay until the next non-null timeline.
        FlowCollectors.collect(viewModel.footerState) { timeline ->
            binding.scheduleTimelineRecycler.isVisible = timeline != null
            if (timeline != null) {
                timelineAdapter.submit(timeline.items)
            }
        }
    }

    /** The top bar's buttons: an icon each (a drawable or an image by name), tapped as its action. */
    private suspend fun collectTopBar() {
        val strings = get<StringResolver>()
        // Each emission rebuilds all the buttons: the old views are removed, and one ImageButton
        // is added per button in the list order.
        FlowCollectors.collect(TopBarStateFlow(viewModel.stateStore.state)) { topBar: ViewState.TopBarState? ->
            val container = binding.topBarButtons
            container.removeAllViews()
            topBar?.buttons?.forEach { button ->
                val view = ImageButton(requireContext())
                // Removing the default background leaves only the icon visible.
                view.background = null
                // The resource icon is set at once; an icon given by name is loaded later and
                // replaces it when it arrives.
                button.iconResource?.let { view.setImageResource(it) }
                view.contentDescription = button.accessibilityLabel?.let { strings.resolveOrKey(it) }
                // Each button dispatches its own action to the store.
                view.setOnClickListener { viewModel.stateStore.dispatch(button.onClick) }
                container.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                button.icon?.let { icon ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        get<ImageLoader>().load(icon, false, false, null).flowOn(Dispatchers.IO).collect {
                            view.setImageDrawable(it.drawable)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Bundle keys: the layout data in the arguments, the timeline scroll state in the saved
         * state.
         */
        private const val LAYOUT_DATA = "layoutData"
        private const val TIMELINE_STATE = "timelineState"

        /** The fragment's delegated properties (the view model), as its Java handlers name them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(ScheduleListFragment::viewModel)
    }
}
