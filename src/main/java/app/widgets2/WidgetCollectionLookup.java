/*
 * Looks up one widget collection instance by key in the configuration currently held in the
 * defaults state.
 */
package app.widgets2;

import app.widgets.WidgetCollectionDefaults;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetCollectionLookup {
    public final WidgetCollectionDefaults configurationHolder;

    public final WidgetCollectionConfiguration.Instance getInstance(String widgetCollectionKey) {
        Intrinsics.checkNotNullParameter(widgetCollectionKey, "widgetCollectionKey");
        // The state is read at call time, so the result reflects the latest configuration set.
        WidgetCollectionConfiguration configuration = (WidgetCollectionConfiguration) this.configurationHolder.state.getValue();

        // A null configuration, a null instances map or an unknown key all give null, so callers
        // must handle absence.
        if (configuration != null) {
            Map<String, WidgetCollectionConfiguration.Instance> instances = configuration.getInstances();
            if (instances != null) {
                return instances.get(widgetCollectionKey);
            }
        }

        return null;
    }

    public WidgetCollectionLookup(WidgetCollectionDefaults configurationHolder) {
        super();
        this.configurationHolder = configurationHolder;
    }
}
