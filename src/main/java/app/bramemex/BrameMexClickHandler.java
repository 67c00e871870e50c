/*
 * Tap callback for the counter widget. It first logs a widget-tap analytics event, whose
 * parameters the layout builds from the widget parameters and the counter id. It then resolves the
 * onTap route link and navigates there with the fragment manager captured at construction. Logging
 * comes before route resolution, so a tap is recorded even when no route results.
 */
package app.bramemex;

import android.view.View;

import analytics.event.EventName;

import app.analytics.events.WidgetTapKt;
import app.support.AppUtils;
import app.support.AppUtils2;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.widgets.initializer.BrameMexWidgetParameters;
import com.allevan.lorroren.widgets.ui.titlecounterwidget.BrameMexWidgetLayout;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import widgets.WidgetEventAnalytics;

import zk.AppCoroutineScope;

import kotlin.Unit;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class BrameMexClickHandler extends Lambda implements Function1 {
    public final String counterId;
    public final FragmentManager fragmentManager;
    public final BrameMexWidgetLayout layout;
    public final BrameMexWidgetParameters parameters;

    public BrameMexClickHandler(BrameMexWidgetLayout brameMexWidgetLayout, BrameMexWidgetParameters brameMexWidgetParameters, String str, FragmentManager fragmentManager) {
        super(1);
        this.layout = brameMexWidgetLayout;
        this.parameters = brameMexWidgetParameters;
        this.counterId = str;
        this.fragmentManager = fragmentManager;
    }

    @Override // lm.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        AppCoroutineScope app = AppUtils.getApp();
        EventName eventName = WidgetTapKt.widgetTapEvent(EventName.Companion);
        int i = BrameMexWidgetLayout.DEFAULT_INDEX;
        BrameMexWidgetLayout brameMexWidgetLayout = this.layout;
        BrameMexWidgetParameters brameMexWidgetParameters = this.parameters;
        // The counter id goes into the event parameters, which lets taps on different counters
        // sharing one layout be told apart in analytics.
        LinkedHashMap buildEventParameters = brameMexWidgetLayout.buildEventParameters(brameMexWidgetParameters, this.counterId);
        AppUtils2.logMetrics(app, new WidgetEventAnalytics(eventName, buildEventParameters));
        // The link is resolved with a null second argument. A null route means nothing to navigate
        // to, and the tap then ends after logging.
        Route resolveRoute = BrameMexWidgetLayout.getRouteResolver(brameMexWidgetLayout).resolveRoute(brameMexWidgetParameters.getOnTap().getRouteLink(), null);
        if (resolveRoute != null) {
            // Navigation goes through the layout itself, using the fragment manager stored when
            // the handler was created.
            brameMexWidgetLayout.navigateTo(resolveRoute, this.fragmentManager);
        }
        return Unit.INSTANCE;
    }
}
