/*
 * Tap handler for a button widget. On each call it first logs a widget-tap analytics event, whose
 * properties the layout builds from the parameters and the identifier. It then asks the layout to
 * run the parameters' onTap action with the held fragment manager. All four values are fixed at
 * construction.
 */
package widgets2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.support.AppUtils;
import app.support.ServiceLocatorKt;

import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters;
import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout;

import widgets.WidgetEventAnalytics;

import app.analytics.events.WidgetTapKt;

import analytics.event.EventName;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickHandler extends Lambda implements Function1 {
    public final String $identifier;
    public final ButtonWidgetLayout $layout;
    public final FragmentManager $fragmentManager;
    public final ButtonWidgetParameters $parameters;

    public ButtonClickHandler(ButtonWidgetLayout buttonWidgetLayout, ButtonWidgetParameters buttonWidgetParameters, String str, FragmentManager fragmentManager) {
        super(1);
        this.$layout = buttonWidgetLayout;
        this.$parameters = buttonWidgetParameters;
        this.$identifier = str;
        this.$fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object view) {
        // A null view throws here, before anything is logged or handled.
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Logging comes first, so the tap event is recorded even if the tap action below throws.
        AppUtils.logMetrics(ServiceLocatorKt.getApp(), new WidgetEventAnalytics(WidgetTapKt.widgetTapEvent(EventName.Companion), this.$layout.buildEventProperties(this.$parameters, this.$identifier)));
        // The fragment manager given at construction is passed through unchanged.
        this.$layout.handleOnTap(this.$parameters.getOnTap(), this.$fragmentManager);
        return Unit.INSTANCE;
    }
}
