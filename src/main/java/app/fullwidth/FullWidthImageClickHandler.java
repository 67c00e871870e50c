/*
 * Handles a tap on a full-width image widget. Each tap first logs a widget-tap analytics event
 * built from the layout's analytics parameters for the captured widget parameters and key. It then
 * navigates through the fragment manager to the widget's tap route, if one is set. The four
 * captured fields are fixed at construction, so one instance serves every tap on the same widget.
 */
package app.fullwidth;

import android.view.View;

import analytics.event.EventName;

import androidx.fragment.app.FragmentManager;

import app.analytics.events.WidgetTapKt;
import zk.AppCoroutineScope;
import app.support.AppUtils;
import app.support.AppUtils2;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters;
import com.allevan.lorroren.widgets.ui.fullwidthwidget.FullWidthImageWidgetLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widgets.WidgetEventAnalytics;

public final class FullWidthImageClickHandler extends Lambda implements Function1 {
    public final FullWidthImageWidgetLayout layout;
    public final FullWidthImageWidgetParameters parameters;
    public final String key;
    public final FragmentManager fragmentManager;

    public FullWidthImageClickHandler(final FullWidthImageWidgetLayout layout, final FullWidthImageWidgetParameters parameters, final String key, final FragmentManager fragmentManager) {
        super(1);
        this.layout = layout;
        this.parameters = parameters;
        this.key = key;
        this.fragmentManager = fragmentManager;
    }

    public final void invoke(View o) {
        // The view itself is only checked for null; nothing else about it is used.
        Intrinsics.checkNotNullParameter(o, "it");

        AppCoroutineScope scope = AppUtils2.getApp();
        EventName eventName = WidgetTapKt.widgetTap(EventName.Companion);

        // Report the tap with the widget's analytics parameters
        WidgetEventAnalytics event = new WidgetEventAnalytics(eventName, this.layout.analyticsParameters(parameters, key));
        // Logging comes before the route check, so a tap is counted even when the widget has no
        // route and nothing else happens.
        AppUtils.logMetrics(scope, event);

        final Route onTap = this.parameters.getOnTap();

        // A widget without an on-tap route is display-only, and the tap ends after the analytics
        // event.
        if (onTap != null) {
            this.layout.navigate(onTap, this.fragmentManager);
        }

    }

    @Override
    public Object invoke(final Object o) {
        // This generic entry casts the argument to View, so passing any other type throws
        // ClassCastException. It returns Unit because the function type needs a value.
        this.invoke((View)o);
        return Unit.INSTANCE;
    }
}
