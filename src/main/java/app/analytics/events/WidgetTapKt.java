package app.analytics.events;

import analytics.event.EventName;

import mm.l_2;

public final class WidgetTapKt {
    /**
     * Each call builds a new EventName for the widget tap path.
     */
    public static final EventName widgetTapEvent(EventName.Companion companion) {
        l_2.e(companion, "<this>");
        return new EventName("widget_collection/widget_tap");
    }

    /** The same widget tap event under the name some callers use. */
    public static final EventName widgetTap(EventName.Companion companion) {
        return widgetTapEvent(companion);
    }
}
