/*
 * Stateless zero-argument supplier, shared through the single INSTANCE. Each invoke returns
 * whatever AppUtils2.resolveWbService yields for the current application object.
 */
package app.bramemex;

import app.support.AppUtils;
import app.support.AppUtils2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BrameMexServiceGetter extends Lambda implements Function0 {
    public static final BrameMexServiceGetter INSTANCE = new BrameMexServiceGetter();

    public BrameMexServiceGetter() {
        super(0);
    }

    @Override // lm.Function0
    public final Object invoke() {
        return AppUtils2.resolveWbService(AppUtils.getApp());
    }
}
