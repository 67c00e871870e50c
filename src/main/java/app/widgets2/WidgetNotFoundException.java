/*
 * Checked throwable raised when no widget provider can be resolved for a key; its message embeds
 * the key's string form followed by a trailing space.
 */
package app.widgets2;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetNotFoundException extends Throwable {
    public final String message;

    @Override
    public final String getMessage() {
        return this.message;
    }

    public WidgetNotFoundException(WidgetCollectionConfiguration.Instance.WidgetKey widgetKey) {
        super();
        Intrinsics.checkNotNullParameter(widgetKey, "widgetKey");
        this.message = "Widget couldn't be resolved for key " + widgetKey + ' ';
    }
}
