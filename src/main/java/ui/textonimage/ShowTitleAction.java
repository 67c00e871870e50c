/*
 * Tap action for the text-on-image widget. The parameters, section key, title and fragment manager
 * are captured at construction, so every tap reuses them. The metric carries the layout's
 * analytics attributes for the stored parameters and key, and navigation uses the stored fragment
 * manager and title.
 */
package ui.textonimage;

import android.view.MotionEvent;

import analytics.event.EventName;

import com.allevan.lorroren.widgets.initializer.TextOnImageWidgetParameters;
import com.allevan.lorroren.widgets.ui.textonimagewidget.TextOnImageWidgetLayout;

import lm.l_2;

import app.support.AppUtils;
import app.support.AppUtils2;

import app.analytics.events.WidgetTapKt;

import widgets.WidgetEventAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Logs a tap on the widget, then passes the tap on to the layout.
 */
public final class ShowTitleAction extends Lambda implements l_2 {
    public final TextOnImageWidgetLayout layout;
    public final TextOnImageWidgetParameters parameters;
    public final String key;
    public final String label;
    public final androidx.fragment.app.n_2 fragmentManager;

    public ShowTitleAction(TextOnImageWidgetLayout layout, TextOnImageWidgetParameters widgetParameters, String widgetSectionKey, String title, androidx.fragment.app.n_2 fragmentManager) {
        super(1);
        this.layout = layout;
        this.parameters = widgetParameters;
        this.key = widgetSectionKey;
        this.label = title;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object O(Object event) {
        // The motion event is only null-checked; its position and type do not change what happens.
        Intrinsics.checkNotNullParameter((MotionEvent) event, "it");
        AppUtils.logMetrics(AppUtils2.getApp(), new WidgetEventAnalytics(WidgetTapKt.widgetTapEvent(EventName.Companion), this.layout.analyticsAttributes(this.parameters, this.key)));
        // Logging runs before navigate, so a tap is recorded even if navigation then throws.
        this.layout.navigate(this.fragmentManager, this.label);
        // Unit is the Kotlin value for a function with no result.
        return Unit.INSTANCE;
    }
}
