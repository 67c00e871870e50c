package app.geomap.ui

import com.allevan.maps.geomap.data.MapData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A tap on a pin (MarkerClickAction): the pin is selected, the others unselected, and what the
 * feature's onTap names (its location) opens.
 */
class PinTapCoroutine(private val feature: MapData.Feature, private val fragment: GeoMapFragment) : suspend (CoroutineScope) -> Unit {

    // The form MarkerClickAction builds it in; the continuation is always null there.
    constructor(feature: MapData.Feature, fragment: GeoMapFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(feature, fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        GeoMapFragment.selectPin(feature, fragment)
        fragment.openLocation(feature)
    }
}
