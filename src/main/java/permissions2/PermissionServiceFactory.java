/*
 * Function object that constructs a NotificationPermissionHandler from a PermissionManager and an
 * AppReviewSettings. PermissionSingletonFactory resolves both and calls it through INSTANCE.
 */
package permissions2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import notifications.NotificationPermissionHandler;

import permissions.PermissionManager;

import nl.AppReviewSettings;

public final class PermissionServiceFactory
extends FunctionReferenceImpl
implements Function2 {
    public static final PermissionServiceFactory INSTANCE = new PermissionServiceFactory();

    public PermissionServiceFactory() {
        super(2, NotificationPermissionHandler.class, "<init>", "<init>(Lcom/allevan/core/permissions/PermissionManager;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        PermissionManager permissionManager = (PermissionManager)p0;
        // Both casts precede the null checks, so a wrongly typed argument throws
        // ClassCastException and a null one fails at checkNotNullParameter.
        AppReviewSettings buildConfigProvider = (AppReviewSettings)p1;
        Intrinsics.checkNotNullParameter(permissionManager, "p0");
        Intrinsics.checkNotNullParameter(buildConfigProvider, "p1");
        return new NotificationPermissionHandler(permissionManager, buildConfigProvider);
    }
}
