/*
 * A ConfigurationHolder typed to WidgetCollectionConfiguration that passes null to its base
 * constructor and adds no members.
 */
package app.widgets;

import app.content2.ConfigurationHolder;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

public final class WidgetCollectionDefaults extends ConfigurationHolder<WidgetCollectionConfiguration> {
    public WidgetCollectionDefaults() {
        super(null);
    }
}
