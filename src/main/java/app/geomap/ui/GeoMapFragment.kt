package app.geomap.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.app
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.BaseFragment
import app.image.ImageLoader
import app.localization.StringResolver
import app.location.regions.currentLocation
import app.support.AppUtils2
import app.ui.ViewModelFactory
import app.ui.ViewUtilsKt
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBarView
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
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.leap.punkrockbowling.R
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import lorroren.navigation.RedirectionHashOwner
import maps.MapViewModel
import metrics.MetricsLogger
import mirazo.ScreenViewTracker

/**
 * The geo map ("Maps.GeoMap"): the map's point features as pins (icon by their style, label by
 * their content), those whose tags pass the screen's filtering and whose zoom range holds the
 * map's zoom, over a camera that shows all the padding points or starts at the initial center and
 * zoom. A tapped pin is selected (drawn larger, its label always shown) and opens its onTap (a route
 * link, or a feature info object). The locate button asks for the location permission and then
 * moves the camera to the device's location.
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

    /** Filtering info given to the screen, used instead of the layout data's (FilteringModeProvider). */
    @JvmField
    var filteringInfo: FilteringInfo? = null

    val viewModel: MapViewModel by viewModels {
        ViewModelFactory(*(FilteringModeProvider(this, null).invokeSuspend(Unit) as List<*>).toTypedArray())
    }

    @JvmField
    val navigationRouter: Lazy<NavigationRouter> = lazy { get<NavigationRouter>() }

    @JvmField
    val analyticsTracker: Lazy<MetricsLogger> = lazy { get<MetricsLogger>() }

    /** The pins and labels on the map, and the selected feature. */
    @JvmField
    val pinRegistry = PinRegistry()

    lateinit var mapView: MapView

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.maps_geo_map_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.requireViewById<TextView>(R.id.maps_geo_map_title)
        title.text = layoutData.title
        title.visibility = if (layoutData.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        val search = view.requireViewById<View>(R.id.maps_geo_map_search)
        val searchData = layoutData.search
        search.visibility = if (searchData == null) View.GONE else View.VISIBLE
        searchData?.let { data -> search.setOnClickListener { RouteClickHandler(this, data).invoke(it) } }
        view.requireViewById<View>(R.id.maps_geo_map_locate).setOnClickListener { LocateClickHandler(this).invoke(it) }

        pinRegistry.pinsByMarker.clear()
        pinRegistry.pinsByFeature.clear()
        mapView = view.requireViewById(R.id.maps_geo_map_view)
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync { googleMap -> onMapReady(googleMap) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectMapPins() }
        }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        val camera = layoutData.camera
        if (camera.showAll) {
            // A bounds update needs the map's size, known once the map view is laid out.
            mapView.doOnLayout {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(camera.bounds, 0))
                viewModel.selectedPin.value = googleMap.cameraPosition.zoom.toInt()
            }
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(camera.initialCamera.center, camera.initialCamera.zoom))
        }
        // The zoom the pins are chosen by (MapPinsCollector).
        viewModel.selectedPin.value = googleMap.cameraPosition.zoom.toInt()
        googleMap.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
    }

    /** A tap on a pin or its label: handled (true) when it is one of the screen's pins. */
    private fun onMarkerClick(marker: Marker): Boolean =
        MarkerClickAction(this, marker, null).invokeSuspend(Unit) as Boolean? ?: false

    /** The filtering bar, whose selector shows the filters of the map's category. */
    fun filteringBar(): FilteringBarView = requireView().requireViewById(R.id.maps_geo_map_filtering_bar)

    /** Draws the feature's pin with the icon its style gives (PinIconLoader). */
    suspend fun addPin(map: GoogleMap, feature: MapData.Feature, isSelected: Boolean) {
        get<ImageLoader>().load(feature.properties.style?.icon, true, false, null)
            .collect(PinIconLoader<Any>(this, feature, isSelected, map))
    }

    /** Draws the feature's pin again, for its selection, and its label. */
    suspend fun updatePin(map: GoogleMap, feature: MapData.Feature, isSelected: Boolean) {
        addPin(map, feature, isSelected)
        addLabelToMap(map, feature, isSelected)
    }

    /**
     * Puts the feature's label (its localized content label) under its pin; a selected pin's label
     * shows even where it overlaps others (AddLabelToMapContinuation).
     */
    private suspend fun addLabelToMap(map: GoogleMap, feature: MapData.Feature, animated: Boolean) {
        val label = feature.properties.label ?: return
        val text = get<StringResolver>().resolveOrKey(label)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = MapConstants.defaultTypeface
            textSize = ViewUtilsKt.dpToPx(12).toFloat()
            color = Color.BLACK
        }
        // The bitmap's top is the pin's lower half, left empty; the text is drawn below it.
        val yOffset = (MapConstants.pinSize.value as Int) * (if (animated) 2 else 1) / 2
        val metrics = paint.fontMetricsInt
        val bitmap = Bitmap.createBitmap(
            Math.ceil(paint.measureText(text).toDouble()).toInt().coerceAtLeast(1),
            yOffset + metrics.descent - metrics.ascent,
            Bitmap.Config.ARGB_8888,
        )
        Canvas(bitmap).drawText(text, 0f, (yOffset - metrics.ascent).toFloat(), paint)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, AddLabelToMapContinuation(this, MapPin.ScreenBoundsPin(feature, bitmap, yOffset), animated, map, null)
            as suspend CoroutineScope.() -> Any?)
    }

    /** Opens what the feature's onTap names: a route link, or a feature info object. */
    fun openLocation(feature: MapData.Feature) {
        val onTap = feature.properties.onTap ?: return
        when {
            onTap is JsonPrimitive && onTap.isString -> navigationRouter.value.navigate(onTap.content, this)
            onTap is JsonObject -> navigationRouter.value.navigate(Route.Push(get<Json>().decodeFromJsonElement(FeatureInfo.serializer(), onTap)), this)
        }
    }

    /** The map, once the map view has it. */
    suspend fun awaitMap(): GoogleMap = suspendCoroutine { continuation -> mapView.getMapAsync(MapReadyForwarder(continuation)) }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Logged on every resume, so coming back to the screen counts as another view.
        AppUtils2.logMetrics(app, ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "geo_map"), emptyMap()))
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        mapView.onDestroy()
        super.onDestroyView()
    }

    companion object {
        const val PARAMS = "geoMapParams"

        /** The screen's delegated properties, as its click handlers read them (none of them use it). */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<Any?>> = emptyArray()

        /** Selects the feature's pin (drawn larger, its label always shown), the others' selection undone. */
        @JvmStatic
        suspend fun selectPin(feature: MapData.Feature?, fragment: GeoMapFragment) {
            val map = fragment.awaitMap()
            unselectPins(fragment)
            fragment.pinRegistry.feature = feature
            if (feature != null) {
                fragment.updatePin(map, feature, isSelected = true)
            }
        }

        /** Draws the selected pin as unselected again; no pin is selected then. */
        @JvmStatic
        suspend fun unselectPins(fragment: GeoMapFragment) {
            val map = fragment.awaitMap()
            val feature = fragment.pinRegistry.feature ?: return
            fragment.pinRegistry.feature = null
            fragment.updatePin(map, feature, isSelected = false)
        }

        /** Moves the camera to the device's last known location, when there is one. */
        @JvmStatic
        suspend fun adaptCameraToLocation(fragment: GeoMapFragment) {
            val location = fragment.viewModel.repository.currentLocation() ?: return
            fragment.moveMapTo(LatLng(location.latitude, location.longitude))
        }
    }
}
