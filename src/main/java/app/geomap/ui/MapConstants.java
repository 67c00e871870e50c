/*
 * Holds map styling values set once, in the static initializer, on first use of the class: device
 * info resolved from b6.y_2.l(), a default typeface, and pin and dot sizes wrapped around their
 * suppliers.
 */
package app.geomap.ui;

import android.annotation.SuppressLint;
import android.graphics.Typeface;

import nl.AppReviewSettings;
import kotlin.Unit;

import java.util.Arrays;
import kotlin.jvm.internal.Reflection;

public final class MapConstants {
    public static final AppReviewSettings deviceInfo;
    @SuppressLint("NewApi")
    public static final Typeface defaultTypeface;
    public static final zl.m_2 pinSize;
    public static final zl.m_2 dotSize;

    static {
        dl.c_2 scope = b6.y_2.l();
        Object[] emptyArray = new Object[0];
        Unit unit = Unit.INSTANCE;
        deviceInfo = (AppReviewSettings) t7.a_2.B(scope.c(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), unit, new bl.a_2(Arrays.copyOf(emptyArray, 0))));
        // deviceInfo must be assigned first because this line reads it; SDK 28 and up gets weight
        // 600, and older devices get plain style 0 (Typeface.NORMAL).
        defaultTypeface = deviceInfo.getSdkInt() >= 28 ? BoldTypefaceFactory.create(Typeface.DEFAULT) : Typeface.create(Typeface.DEFAULT, 0);
        pinSize = new zl.m_2<>(PinSizeSupplier.INSTANCE);
        dotSize = new zl.m_2<>(DotSizeSupplier.INSTANCE);
    }

}
