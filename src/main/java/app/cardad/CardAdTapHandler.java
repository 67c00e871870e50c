/*
 * Handles a tap on a card ad. It logs an ad_tap analytics event whose fields the layout collects
 * from its parameters and source id. It then asks the layout to route to the target id. The tap
 * argument itself is never read.
 */
package app.cardad;

import androidx.fragment.app.n_2;

import zk.AppCoroutineScope;
import app.support.AppUtils;
import app.support.AppUtils2;

import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters;
import com.allevan.lorroren.widgets.ui.cardadwidget.CardAdWidgetLayout;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import widgets.WidgetEventAnalytics;

import analytics.event.EventName;

public final class CardAdTapHandler extends Lambda implements Function1 {
    public final CardAdWidgetLayout layout;
    public final String sourceId;
    public final CardAdWidgetLayoutParameters parameters;
    public final String targetId;
    public final n_2 fragmentManager;

    /**
     * The two strings arrive as source id then target id; swapping them would log against the
     * destination and route to the source.
     */
    public CardAdTapHandler(CardAdWidgetLayout cardAdWidgetLayout, CardAdWidgetLayoutParameters cardAdWidgetLayoutParameters, String str, String str2, n_2 fragmentManager) {
        super(1);
        this.layout = cardAdWidgetLayout;
        this.parameters = cardAdWidgetLayoutParameters;
        this.sourceId = str;
        this.targetId = str2;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object touch) {
        AppCoroutineScope app = AppUtils2.getApp();
        EventName eventName = new EventName("ad_tap");
        int viewType = CardAdWidgetLayout.VIEW_TYPE;
        CardAdWidgetLayout cardAdWidgetLayout = this.layout;
        LinkedHashMap map = cardAdWidgetLayout.collectAnalytics(this.parameters, this.sourceId);
        // Logging happens first; routing runs only after the metrics call returns.
        AppUtils.logMetrics(app, new WidgetEventAnalytics(eventName, map));
        cardAdWidgetLayout.routeTo(this.fragmentManager, this.targetId);
        return Unit.INSTANCE;
    }
}
