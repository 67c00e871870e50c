package searchui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.app
import app.di.get
import app.fragment.base.LayoutDataFragment
import app.image.ImageLoader
import app.search.viewmodel.SearchViewModel
import app.search.viewmodel.SearchedEntriesFlow
import app.support.AppUtils2
import app.ui.ViewModelFactory
import app.di2.ScreenInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.search.SearchLayoutData
import com.allevan.lorroren.search.logic.SearchEntry
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenViewTracker

/**
 * The search screen ("LorroRen.Search"): a query field over the entries of the screen's search
 * providers. With no query every entry is listed by title; with one, the entries that match it
 * (see SearchedEntriesFlow). A tap opens the entry's route link.
 */
class SearchFragment : LayoutDataFragment<SearchLayoutData>, RedirectionHashOwner {

    /**
     * Android recreates fragments through this constructor; the data then comes from restoreData.
     */
    constructor() : super(null)

    constructor(data: SearchLayoutData) : super(data)

    private val layoutData: SearchLayoutData
        get() = getData()

    private val viewModel: SearchViewModel by viewModels { ViewModelFactory(layoutData.entries) }

    private val adapter = ResultsAdapter()

    override fun restoreData(stringData: String): SearchLayoutData =
        get<Json>().decodeFromString(SearchLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.search_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val results = view.requireViewById<RecyclerView>(R.id.search_results)
        val empty = view.requireViewById<TextView>(R.id.search_empty)
        val query = view.requireViewById<EditText>(R.id.search_query)
        results.layoutManager = LinearLayoutManager(requireContext())
        results.adapter = adapter
        query.setText(viewModel.searchQuery.value)
        query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.searchQuery.value = s?.toString().orEmpty()
            }
        })
        val queryFlow = viewModel.searchQuery
        viewLifecycleOwner.lifecycleScope.launch {
            SearchedEntriesFlow(queryFlow, viewModel).flowOn(Dispatchers.Default).collect { entries ->
                adapter.submit(entries)
                empty.visibility = if (entries.isEmpty() && queryFlow.value.isNotBlank()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the screen counts as another view.
        AppUtils2.logMetrics(app, ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "search"), emptyMap()))
    }

    private fun open(entry: SearchEntry.ViewData) {
        get<NavigationRouter>().navigate(entry.routeLink, this)
    }

    private inner class ResultsAdapter : RecyclerView.Adapter<ResultHolder>() {
        private var entries: List<SearchEntry.ViewData> = emptyList()

        fun submit(entries: List<SearchEntry.ViewData>) {
            this.entries = entries
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultHolder =
            ResultHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_item, parent, false))

        override fun onBindViewHolder(holder: ResultHolder, position: Int) {
            holder.bind(entries[position])
        }
    }

    private inner class ResultHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.requireViewById<ImageView>(R.id.search_item_image)
        private val title = view.requireViewById<TextView>(R.id.search_item_title)
        private val subtitle = view.requireViewById<TextView>(R.id.search_item_subtitle)
        private var imageJob: Job? = null

        fun bind(entry: SearchEntry.ViewData) {
            when (entry) {
                is SearchEntry.ViewData.TitleSubtitle -> {
                    title.text = entry.title
                    subtitle.text = entry.subtitle
                    subtitle.visibility = if (entry.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    loadImage(if (layoutData.displayImages) entry.image else null)
                }
            }
            itemView.setOnClickListener { open(entry) }
        }

        private fun loadImage(name: String?) {
            imageJob?.cancel()
            image.setImageDrawable(null)
            image.visibility = if (name == null) View.GONE else View.VISIBLE
            if (name != null) {
                imageJob = viewLifecycleOwner.lifecycleScope.launch {
                    get<ImageLoader>().load(name, false, false, null).flowOn(Dispatchers.IO).collect {
                        image.setImageDrawable(it.drawable)
                    }
                }
            }
        }
    }

    companion object
}
