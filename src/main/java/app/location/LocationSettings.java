package app.location;

import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageScope;
import app.localstorage.LocalStorageSubScope;
import app.util.PropertyRefs;
import reflect.KProperty;

/**
 * Local-storage sub-scope named "location", holding the single delegated property currentRegions.
 */
public final class LocationSettings extends LocalStorageSubScope {
    /**
     * The name and getter signature must stay in step with the currentRegions field.
     */
    public static final KProperty[] delegatedProperties = {PropertyRefs.property(LocationSettings.class, "currentRegions", "getCurrentRegions$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    public final LocalStorageDelegate currentRegions;

    public LocationSettings(LocalStorageScope localStorageScope) {
        super("location", localStorageScope);
        RegionPropertyFactory propertyFactory = new RegionPropertyFactory();
        // Reads go through RegionPropertyFactory and writes through RegionWriterFactory.
        this.currentRegions = new LocalStorageDelegate<>(propertyFactory, RegionWriterFactory.INSTANCE);
    }
}
