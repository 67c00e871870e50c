/*
 * Reads the permissions that this app's own manifest requests, via PackageManager.getPackageInfo
 * for the app's package name. The SDK level comes from the AppReviewSettings binding in the app's
 * container: API 33 and up uses the PackageInfoFlags overload from PermissionFlags, older levels
 * use the int-flag overload. A missing array yields an empty list, and exceptions from the lookup
 * reach the caller unchanged through sneakyThrow.
 */
package app.permissions2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import binding.ParametersHolder;

import nl.AppReviewSettings;

import app.support.AppUtils;
import common.Logger;

import injection.DiHelper;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ManifestPermissions {
    @SuppressLint("NewApi")
    public static List<String> getRequestedPermissions(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");

            PackageInfo packageInfo;

            // The SDK level is read from the resolved settings rather than Build.VERSION, so the
            // branch follows whatever that binding reports.
            AppReviewSettings buildConfigProvider = (AppReviewSettings) DiHelper.unwrap(AppUtils.getApp().resolve(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));

            // PackageInfoFlags and the matching getPackageInfo overload exist only from API 33;
            // lint does not recognize this check, hence @SuppressLint("NewApi") on the method.
            if (buildConfigProvider.getSdkInt() >= 33) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PermissionFlags.getPermissionsInfoFlags());
            } else {
                // Older releases get the same GET_PERMISSIONS request as a plain int flag.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            }

            try {
                // getPackageInfo is called outside this block; this guard keeps the handler below compilable
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                final String[] requestedPermissionNames = packageInfo.requestedPermissions;
                // requestedPermissions is null when the manifest requests no permissions; an empty
                // list is returned in that case.
                if (requestedPermissionNames == null) {
                    return (List) EmptyList.INSTANCE;
                }
                Intrinsics.checkNotNullExpressionValue(requestedPermissionNames, "requestedPermissions");
                // toList copies the array into a new list, so later changes to the PackageInfo
                // array do not show in the result.
                return ArraysKt.toList(requestedPermissionNames);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logError(AppUtils.getApp().getLogger(), "Error getting manifest permissions", e, new Object[0], 2);
            }
            return (List) EmptyList.INSTANCE;
        } catch (Throwable throwable) {
            // Any failure, including a NameNotFoundException from getPackageInfo, propagates with
            // its own type, since sneakyThrow rethrows it without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
