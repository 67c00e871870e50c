/*
 * Callable reference to the NotificationSettingsCommand constructor that takes a Context and a
 * NotificationPermissionService, shared through INSTANCE; ServiceBinding calls invoke with the two
 * resolved dependencies.
 */
package app.notification;

import android.content.Context;

import notifications.NotificationPermissionService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.notifications.NotificationSettingsCommand;

public final class ServiceConstructor extends FunctionReferenceImpl implements Function2 {
    public static final ServiceConstructor INSTANCE = new ServiceConstructor();

    public ServiceConstructor() {
        // Arity 2, the name "<init>" and the JVM signature describe the target constructor for
        // Kotlin reflection, so the signature has to match the constructor's real parameter types.
        super(2, NotificationSettingsCommand.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/permissions/notification/service/NotificationPermissionService;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast before the null checks, so a wrong type fails with ClassCastException
        // and a null fails with the Kotlin null-check exception.
        Context context = (Context) obj;
        NotificationPermissionService notificationPermissionService = (NotificationPermissionService) obj2;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(notificationPermissionService, "p1");
        return new NotificationSettingsCommand(context, notificationPermissionService);
    }
}
