/*
 * Shows one map location, which the view model looks up by the locationId of the layout data. That
 * data comes with the fragment or is decoded from JSON when Android recreates it. Texts that
 * localize to null or empty are hidden, and the first image loads on the IO dispatcher. The
 * favourite button appears only when favoritesEditing is set. While the view is started, the
 * button follows the view model's favorite ids.
 */
package detailui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.app
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.LayoutDataFragment
import app.image.ImageLoader
import app.support.AppUtils2
import app.ui.ViewModelFactory
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import com.leap.punkrockbowling.R
import detailviewmodel.LocationDetailViewModel
import app.locationdetail.ui.LocationFavoriteAddClick
import app.locationdetail.ui.LocationFavoriteRemoveClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenViewTracker

/**
 * The detail of one map location ("Maps.LocationDetail"): its first image, name, subtitle, address
 * and description, and, when the screen has favoritesEditing, the button that adds it to or
 * removes it from My Locations.
 */
class LocationDetailFragment : LayoutDataFragment<LocationDetailLayoutData>, RedirectionHashOwner {

    /**
     * Android recreates fragments through this constructor; the data then comes from restoreData.
     */
    constructor() : super(null)

    constructor(data: LocationDetailLayoutData) : super(data)

    private val layoutData: LocationDetailLayoutData
        get() = getData()

    /**
     * Made by ViewModelFactory and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    private val viewModel: LocationDetailViewModel by viewModels { ViewModelFactory() }

    /** The screen's view model (see app.locationdetail.ui.LocationFavoriteAddClick). */
    fun favoritesViewModel(): LocationDetailViewModel = viewModel

    /**
     * Decodes with the app's Json instance and the generated serializer. A text that does not
     * match throws an exception rather than returning null.
     */
    override fun restoreData(stringData: String): LocationDetailLayoutData =
        get<Json>().decodeFromString(LocationDetailLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.maps_location_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no location for the id, the view stays as inflated, with no texts, image or
        // favourite handling set up.
        val location = viewModel.location(layoutData.locationId) ?: return
        showText(view.requireViewById(R.id.maps_location_detail_title), viewModel.localize(location.name))
        showText(view.requireViewById(R.id.maps_location_detail_subtitle), viewModel.localize(location.subtitle))
        showText(view.requireViewById(R.id.maps_location_detail_address), viewModel.localize(location.address))
        showText(view.requireViewById(R.id.maps_location_detail_description), viewModel.localize(location.description))

        val image = view.requireViewById<ImageView>(R.id.maps_location_detail_image)
        val imageName = location.images?.firstOrNull()
        // GONE rather than INVISIBLE, so a location without images takes no space.
        image.visibility = if (imageName == null) View.GONE else View.VISIBLE
        if (imageName != null) {
            // Tied to the view's lifecycle, so loading stops when the view is destroyed. Each
            // drawable the loader emits replaces the previous one.
            viewLifecycleOwner.lifecycleScope.launch {
                get<ImageLoader>().load(imageName, false, false, null).flowOn(Dispatchers.IO).collect {
                    image.setImageDrawable(it.drawable)
                }
            }
        }

        val favorite = view.requireViewById<Button>(R.id.maps_location_detail_favorite)
        val editing = layoutData.favoritesEditing
        // Without favoritesEditing, the button is hidden and gets no listener.
        favorite.visibility = if (editing == null) View.GONE else View.VISIBLE
        if (editing != null) {
            // This first listener is used until the first favourite ids arrive, and then the
            // collector below replaces it.
            favorite.setOnClickListener { viewModel.toggleFavorite(location) }
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts when it returns,
                // so the button follows the ids again after the screen comes back.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.favoriteIds.collect { ids ->
                        // The button offers what a tap does: remove when it is a favourite.
                        val button = if (ids.contains(location.id)) editing.remove else editing.add
                        // The title falls back to the accessibility label when the button has no
                        // title.
                        favorite.text = viewModel.localize(button.title ?: button.accessibilityLabel)
                        favorite.contentDescription = viewModel.localize(button.accessibilityLabel)
                        // A tap adds or removes the location and logs it (my_locations/add or /remove).
                        val onTap = if (ids.contains(location.id)) {
                            LocationFavoriteRemoveClick(this@LocationDetailFragment, location, location)
                        } else {
                            LocationFavoriteAddClick(this@LocationDetailFragment, location, location)
                        }
                        // Each emission replaces the listener, so a tap acts on the state the
                        // button last showed.
                        favorite.setOnClickListener { onTap.invoke(it) }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the screen counts as another view.
        AppUtils2.logMetrics(app, ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "location_detail"), emptyMap()))
    }

    /**
     * The text is set even when it is hidden, so a null or empty text clears an earlier value.
     */
    private fun showText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object
}
