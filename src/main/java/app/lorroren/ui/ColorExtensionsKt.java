/*
 * Resolves a color as an int: it fetches a ColorOverrideProvider from a dependency container and
 * asks it for an override for the given list. When no override comes back, it falls back to
 * AppUtils' mapping of the default Color. Both overloads run the same steps and differ only in the
 * scope type they accept.
 */
package app.lorroren.ui;

import app.colors.ColorOverrideProvider;
import app.support.AppUtils;

import binding.ParametersHolder;

import com.allevan.lorroren.color.Color;

import java.util.ArrayList;
import java.util.Arrays;

import injection.DiHelper;

import zk.AppCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ColorExtensionsKt {
    public static final int resolveColor(
            AppCoroutineScope appCoroutineScope,
            ArrayList arrayList,
            Color defaultColor) {
        Intrinsics.checkNotNullParameter(defaultColor, "defaultColor");
        // The provider is looked up again on every call, with Unit as the qualifier and an empty
        // parameter holder, and DiHelper.requireResult unwraps the lookup result before the
        // override is read.
        Integer num = ((ColorOverrideProvider) DiHelper.requireResult(appCoroutineScope.get(Reflection.getOrCreateKotlinClass(ColorOverrideProvider.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))))).getOverrideColor(arrayList);
        // A null override means the provider has no color for this list, so the default color is
        // converted instead.
        return num != null ? num.intValue() : AppUtils.resolveColor(defaultColor);
    }

    /** The same lookup in a container given by its short interface name. */
    public static final int resolveColor(zk.a_2 scope, ArrayList arrayList, Color defaultColor) {
        Intrinsics.checkNotNullParameter(defaultColor, "defaultColor");
        // The cast throws ClassCastException when the scope is not a ComponentResolver.
        Integer num = ((ColorOverrideProvider) DiHelper.requireResult(((resolution.ComponentResolver) scope).get(Reflection.getOrCreateKotlinClass(ColorOverrideProvider.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))))).getOverrideColor(arrayList);
        return num != null ? num.intValue() : AppUtils.resolveColor(defaultColor);
    }
}
