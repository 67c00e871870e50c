/*
 * Supplies, on each invoke, whatever AppUtils.resolveService returns for the app scope from
 * AppUtils2.getApp(), as a no-argument function shared through INSTANCE.
 */
package provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.support.AppUtils;
import app.support.AppUtils2;

public final class DefaultServiceProvider extends Lambda implements Function0 {
    public static final DefaultServiceProvider INSTANCE = new DefaultServiceProvider();

    public DefaultServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppUtils.resolveService(AppUtils2.getApp());
    }
}
