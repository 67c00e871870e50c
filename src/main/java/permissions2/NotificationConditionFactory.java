/*
 * Function object that wraps whatever NotificationPermissionService it receives in a new
 * NotificationPermissionCondition. PermissionProviderFactory calls it through INSTANCE after
 * resolving the service.
 */
package permissions2;

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import notifications.NotificationPermissionService;

public final class NotificationConditionFactory
extends FunctionReferenceImpl
implements Function1 {
    public static final NotificationConditionFactory INSTANCE = new NotificationConditionFactory();

    public NotificationConditionFactory() {
        // Arity 1 matches invoke's single argument, and the class and signature given here are
        // what Kotlin reflection reports for this reference.
        super(1, NotificationPermissionCondition.class, "<init>", "<init>(Lcom/allevan/core/permissions/notification/service/NotificationPermissionService;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast runs before the null check, so a wrongly typed argument throws
        // ClassCastException, while null passes the cast and is rejected by checkNotNullParameter.
        NotificationPermissionService notificationPermissionService = (NotificationPermissionService)p0;
        Intrinsics.checkNotNullParameter(notificationPermissionService, "p0");
        return new NotificationPermissionCondition(notificationPermissionService);
    }
}
