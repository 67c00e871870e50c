/*
 * Shared zero-argument provider that, each time it is invoked, returns the result of
 * AppUtils.resolveWbService for the current application instance.
 */
package bratedor;

import app.support.AppUtils;
import app.support.AppUtils2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSettingsProvider extends Lambda implements Function0 {
   public static final DefaultSettingsProvider INSTANCE = new DefaultSettingsProvider();

   public DefaultSettingsProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return AppUtils.resolveWbService(AppUtils2.getApp());
   }
}
