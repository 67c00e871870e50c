/*
 * Singleton zero-argument function that, on each call, returns AppUtils.resolveWbService applied
 * to the current application component.
 */
package defaults;

import app.support.AppUtils;
import app.support.AppUtils2;

import kotlin.jvm.internal.Lambda;

public final class DefaultValueProvider extends Lambda implements lm.Function0 {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    public DefaultValueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppUtils.resolveWbService(AppUtils2.getApp());
    }
}
