package activitieslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.get
import app.di2.ScreenInfo
import app.lists.ListScreenConfig
import com.allevan.lorroren.databinding.FragmentEventListBinding
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.lists.Search
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import listitems.ListItem
import lists.FavoritesFilterToggle
import lists.ListHost
import lists.SearchNavigator
import lorroren.navigation.RedirectionHashOwner
import metrics.MetricsLogger
import mirazo.ScreenViewTracker
import serialization.JsonEncodable

/**
 * A list screen of the event (activities, performers): a header with title, subtitle and search
 * button, a "favourites only" toggle, and the rows the screen's list view model builds (cards and
 * the widget collections between them). The layout data [D] (a list screen's ListScreenConfig) comes
 * from the feature; it is kept in the arguments as JSON, so a fragment Android recreates reads it
 * back.
 */
abstract class EventListFragment<D : ListScreenConfig<D>, R>(data: D?) : ListHost<ListItem<Any>>(0), RedirectionHashOwner {

    init {
        if (data != null) {
            arguments = (arguments ?: Bundle()).apply { putString(LAYOUT_DATA, data.toJson()) }
        }
    }

    private var _binding: FragmentEventListBinding? = null

    protected val binding: FragmentEventListBinding
        get() = _binding ?: throw IllegalStateException("The list view is not created")

    val layoutData: D by lazy {
        val encoded = arguments?.getString(LAYOUT_DATA)
            ?: throw IllegalArgumentException("Arguments of ${javaClass.name} hold no $LAYOUT_DATA")
        JsonEncodable.decodeFromString(layoutDataSerializer(), encoded)
    }

    abstract fun layoutDataSerializer(): KSerializer<D>

    /** The screen's name in analytics, and the class of its screen views. */
    val screenName: String get() = layoutData.analytics.screenName
    abstract val screenClass: String

    abstract val subtitle: String?
    open val search: Search? get() = layoutData.search
    val filteringInfo: FilteringInfo? get() = layoutData.filteringInfo ?: layoutData.favoriteConfig?.filtering
    val widgets get() = layoutData.widgetCells

    /** Whether the list can be limited to the user's favourites, and whether it starts so. */
    abstract val showsFavoritesToggle: Boolean
    val startsWithFavorites: Boolean get() = layoutData.favoriteConfig?.activeOnLoad ?: false

    /** The rows' adapter; [rows] fills it. */
    abstract fun createAdapter(): ListAdapter<R, *>

    /** The rows of the list, as the view model builds them. */
    abstract fun rows(): Flow<List<R>>

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    /** The parameters the screen's view model gets: its filtering (see FilteringHandler.fromParameters). */
    protected fun viewModelParameters(): Array<Any?> = arrayOf(
        if (startsWithFavorites) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT,
        filteringInfo,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = FragmentEventListBinding.inflate(inflater, container, false)
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = layoutData.title
        binding.eventListTitle.text = title
        binding.eventListTitle.isVisible = !title.isNullOrEmpty()
        binding.eventListSubtitle.text = subtitle
        binding.eventListSubtitle.isVisible = !subtitle.isNullOrEmpty()
        @Suppress("UNCHECKED_CAST")
        val host = this as ListHost<ListItem<Any?>>
        val searchLink = search
        binding.eventListSearch.isVisible = searchLink != null
        if (searchLink != null) {
            binding.eventListSearch.setOnClickListener { SearchNavigator(host, searchLink).invoke() }
        }
        val viewModel = listViewModel
        binding.eventListFavorites.isVisible = showsFavoritesToggle
        binding.eventListFavorites.isChecked = viewModel?.filteringHandler?.mode == FilteringHandler.Mode.MY_FAVORITES
        binding.eventListFavorites.setOnCheckedChangeListener { _, checked -> FavoritesFilterToggle(host).invoke(checked) }

        val adapter = createAdapter()
        binding.eventListRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.eventListRecycler.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                rows().collect { list ->
                    adapter.submitList(list)
                    binding.eventListEmpty.isVisible = list.isEmpty()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume is one more screen view.
        get<MetricsLogger>().log(ScreenViewTracker(ScreenInfo(screenName, screenClass), emptyMap()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val LAYOUT_DATA = "eventListLayoutData"
    }
}
