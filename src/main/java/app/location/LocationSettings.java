/*
 * Local-storage sub-scope named "location" that exposes one stored property: the current region
 * ids as a set of integers. A LocalStorageDelegate pairs RegionPropertyFactory for reading with
 * RegionWriterFactory for writing. getCurrentRegions asks that delegate for the value object bound
 * to this scope.
 */
package app.location;

import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageNode;
import app.localstorage.LocalStorageValue;
import app.localstorage.LocalStorageSubScope;
import reflection.PropertyReferences;
import kotlin.reflect.KProperty;

public final class LocationSettings extends LocalStorageSubScope {
    /**
     * Property reference for currentRegions at index 0, passed to provideDelegate as the property
     * being delegated.
     */
    public static final KProperty[] delegatedProperties = {PropertyReferences.create(LocationSettings.class, "currentRegions", "getCurrentRegions$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    public final LocalStorageDelegate currentRegionsProperty;

    public LocationSettings(LocalStorageNode localStorageScope) {
        super("location", localStorageScope);
        RegionPropertyFactory propertyFactory = new RegionPropertyFactory();
        // The read factory is a new instance per scope, while the write factory is a shared
        // singleton; neither holds any state of its own.
        this.currentRegionsProperty = new LocalStorageDelegate<>(propertyFactory, RegionWriterFactory.INSTANCE);
    }

    /**
     * The ids of the regions the device is in; empty while none is known.
     */
    @SuppressWarnings("unchecked")
    public final LocalStorageValue<java.util.Set<Integer>> getCurrentRegions() {
        // provideDelegate runs on every access. The cast is unchecked, so the stored form must
        // stay a set of Integer, as RegionLoader decodes and RegionSaver encodes it.
        return (LocalStorageValue<java.util.Set<Integer>>) this.currentRegionsProperty.provideDelegate(this, delegatedProperties[0]);
    }
}
