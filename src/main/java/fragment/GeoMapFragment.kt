package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.app
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.BaseFragment
import app.support.AppUtils2
import app.geomap.ui.GeoPointTapEvent
import app.ui.ViewModelFactory
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.navigation.route.Route
import com.allevan.maps.geomap.GeoMapFeature
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.leap.punkrockbowling.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import lorroren.navigation.RedirectionHashOwner
import maps.MapPinsCollector
import maps.MapViewModel
import mirazo.ScreenViewTracker

/**
 * The geo map ("Maps.GeoMap"): the map's point features as pins, those whose tags pass the
 * screen's filtering and whose zoom range holds the map's zoom, over a camera that shows all the padding points or starts at the initial
 * center and zoom. A pin with an onTap opens it (a route link, or a feature info object).
 *
 * The layout data is not serializable (it holds map types); the arguments keep the feature's
 * params, from which a fragment Android recreates rebuilds it.
 */
class GeoMapFragment : BaseFragment, RedirectionHashOwner {

    private val givenData: GeoMapLayoutData?

    /** Android recreates fragments through this constructor; the data then comes from the arguments. */
    constructor() : super(0) {
        givenData = null
    }

    constructor(data: GeoMapLayoutData) : super(0) {
        givenData = data
        val params = data.featureInfo.params
        if (params != null) {
            arguments = (arguments ?: Bundle()).apply { putString(PARAMS, params.toString()) }
        }
    }

    val layoutData: GeoMapLayoutData by lazy {
        givenData ?: run {
            val encoded = arguments?.getString(PARAMS)
                ?: throw IllegalArgumentException("Arguments of ${javaClass.name} hold no $PARAMS")
            val feature = GeoMapFeature()
            val fragment = feature.createFragmentFromParams(feature.parseParams(get<Json>().parseToJsonElement(encoded)))
            (fragment as GeoMapFragment).layoutData
        }
    }

    private val viewModel: MapViewModel by viewModels {
        ViewModelFactory(FilteringHandler.Mode.DEFAULT, layoutData.filteringInfo)
    }

    private var mapView: MapView? = null

    /** The map's zoom level, which decides with the filtering which pins show. */
    private val zoom = MutableStateFlow(0)

    /** The pins now on the map and the features they stand for. */
    private val pins = LinkedHashMap<Marker, MapData.Feature>()

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.maps_geo_map_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.requireViewById<TextView>(R.id.maps_geo_map_title)
        title.text = layoutData.title
        title.visibility = if (layoutData.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        val map = view.requireViewById<MapView>(R.id.maps_geo_map_view)
        mapView = map
        map.onCreate(savedInstanceState)
        map.getMapAsync { googleMap -> onMapReady(googleMap) }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        val camera = layoutData.camera
        if (camera.showAll) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(camera.bounds, 0))
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(camera.initialCamera.center, camera.initialCamera.zoom))
        }
        zoom.value = googleMap.cameraPosition.zoom.toInt()
        googleMap.setOnMarkerClickListener { marker -> onPinTap(marker) }
        @Suppress("UNCHECKED_CAST")
        val collector = MapPinsCollector(layoutData.mapData, null) as suspend (Int, FilteringPredicate.State) -> List<MapData.Feature>
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(zoom, viewModel.filteringHandler.state(), collector).collect { features -> showPins(googleMap, features) }
            }
        }
    }

    /** Puts a pin on every point feature given (those the filtering and the zoom let through). */
    private fun showPins(googleMap: GoogleMap, features: List<MapData.Feature>) {
        pins.keys.forEach { it.remove() }
        pins.clear()
        for (feature in features) {
            if (feature.geometry.type != MapData.GeometryType.Point || feature.geometry.coordinates.size < 2) {
                continue
            }
            val options = y5.f_2()
            options.u = feature.geometry.toLatLng()
            pins[googleMap.addMarker(options)] = feature
        }
    }

    private fun onPinTap(marker: Marker): Boolean {
        // A tap on a pin that carries analytics is logged (geo_map/point_tap), whatever it opens.
        pins[marker]?.properties?.analytics?.let {
            AppUtils2.logMetrics(app, GeoPointTapEvent(it.name, it.id.orEmpty(), layoutData.analytics.screenName))
        }
        val onTap: JsonElement = pins[marker]?.properties?.onTap ?: return false
        val router = get<NavigationRouter>()
        when {
            onTap is JsonPrimitive && onTap.isString -> router.navigate(onTap.content, this)
            onTap is JsonObject -> router.navigate(Route.Push(get<Json>().decodeFromJsonElement(FeatureInfo.serializer(), onTap)), this)
            else -> return false
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // Logged on every resume, so coming back to the screen counts as another view.
        AppUtils2.logMetrics(app, ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "geo_map"), emptyMap()))
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        pins.clear()
        super.onDestroyView()
    }

    companion object {
        const val PARAMS = "geoMapParams"
    }
}
