/*
 * Holds the map screen's dependencies and state: the region repository, location service, feature
 * initializer resolver and filtering handler passed in. It also holds a selected pin, an id source
 * and a cache, all created fresh for each instance.
 */
package maps;

import androidx.lifecycle.ViewModel;

import app.location2.RegionRepository;

import app.support.ViewBindingHelper;

import com.allevan.lorroren.filtering.FilteringHandler;

import feature.layout.FeatureInitializerResolver;

import kotlinx.coroutines.flow.MutableStateFlow;

import location.LocationService;

import java.util.LinkedHashMap;

import zl.m_2;

public final class MapViewModel extends ViewModel {

    public final RegionRepository repository;
    public final LocationService filters;
    public final FeatureInitializerResolver settings;
    public final FilteringHandler filteringHandler;
    public final MutableStateFlow selectedPin;
    public final m_2 idSource;
    public final LinkedHashMap cache;

    public MapViewModel(RegionRepository regionRepository, LocationService locationPermissionsService, FeatureInitializerResolver featureInitializerResolver, FilteringHandler filteringHandler) {
        this.repository = regionRepository;
        this.filters = locationPermissionsService;
        this.settings = featureInitializerResolver;
        this.filteringHandler = filteringHandler;
        // No pin is selected at first; the state starts as null.
        this.selectedPin = ViewBindingHelper.mutableStateOf(null);
        // Wraps the shared RandomIdSource, which supplies a new Long on each call.
        this.idSource = new m_2<>(RandomIdSource.INSTANCE);
        // LinkedHashMap keeps cached entries in insertion order.
        this.cache = new LinkedHashMap<>();
    }
}
