/*
 * Click callback for a BrateDorLayout setting: it records a widget tap analytics event and then
 * navigates to the setting named by the tap's route link. The layout, its parameters, the key and
 * the fragment manager are captured at construction and used unchanged on every click.
 */
package bratedor;

import android.view.View;

import analytics.event.EventName;

import app.analytics.events.WidgetTapKt;
import app.support.AppUtils;
import app.support.AppUtils2;

import com.allevan.lorroren.widgets.initializer.BrateDorParameters;
import com.allevan.lorroren.widgets.ui.setting.BrateDorLayout;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zk.AppCoroutineScope;

import widgets.WidgetEventAnalytics;

public final class SettingClickHandler extends Lambda implements Function1 {
   public final BrateDorLayout layout;
   public final BrateDorParameters parameters;
   public final String key;
   public final androidx.fragment.app.n_2 fragmentManager;

   public SettingClickHandler(BrateDorLayout layout, BrateDorParameters parameters, String key,
         androidx.fragment.app.n_2 fragmentManager) {
      super(1);
      this.layout = layout;
      this.parameters = parameters;
      this.key = key;
      this.fragmentManager = fragmentManager;
   }

   @Override
   public final Object invoke(Object it) {
      Intrinsics.checkNotNullParameter((View) it, "it");
      AppCoroutineScope app = AppUtils2.getApp();
      EventName eventName = WidgetTapKt.widgetTapEvent(EventName.Companion);
      int stable = BrateDorLayout.$stable;
      BrateDorLayout layout = this.layout;
      BrateDorParameters parameters = this.parameters;
      // The layout builds the tap properties from the same parameters whose route link is opened
      // below.
      LinkedHashMap properties = layout.buildTapProperties(parameters, this.key);
      AppUtils.logMetrics(app, new WidgetEventAnalytics(eventName, properties));
      String settingId = parameters.getOnTap().getRouteLink();
      // Navigation comes only after the event has been handed to logMetrics, so a failure while
      // opening the setting comes after the tap is already logged.
      layout.openSetting(this.fragmentManager, settingId);
      return Unit.INSTANCE;
   }
}
