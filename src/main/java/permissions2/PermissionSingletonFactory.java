/*
 * Lambda bound as the singleton source for NotificationPermissionService. It fetches a
 * PermissionManager and an AppReviewSettings from the resolver, then hands both to
 * PermissionServiceFactory, whose result is a NotificationPermissionHandler.
 */
package permissions2;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import permissions.PermissionManager;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import nl.AppReviewSettings;

public final class PermissionSingletonFactory
extends Lambda
implements Function2 {
    public PermissionSingletonFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$null, Object it) {
        ComponentResolver componentResolver = (ComponentResolver)$this$null;
        ParametersHolder parametersHolder = (ParametersHolder)it;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        PermissionServiceFactory permissionServiceFactory = PermissionServiceFactory.INSTANCE;
        // Each dependency is looked up unqualified with no parameters, and if either lookup
        // throws, no handler is built.
        Object permissionManager = DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(PermissionManager.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        Object buildConfigProvider = DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        // The argument order must match PermissionServiceFactory.invoke, which casts p0 to
        // PermissionManager and p1 to AppReviewSettings.
        return permissionServiceFactory.invoke(permissionManager, buildConfigProvider);
    }
}
