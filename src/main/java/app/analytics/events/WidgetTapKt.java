package app.analytics.events;

import analytics.event.EventName;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetTapKt {
    /**
     * Each call builds a new EventName for the widget tap path.
     */
    public static final EventName widgetTapEvent(EventName.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return new EventName("widget_collection/widget_tap");
    }

    /** The same widget tap event under the name some callers use. */
    public static final EventName widgetTap(EventName.Companion companion) {
        return widgetTapEvent(companion);
    }
}
