/*
 * Factory that the registration module hands to the container. Given a ComponentResolver and a
 * ParametersHolder, it asks the resolver for a Context and a NotificationPermissionService,
 * unwraps each result with DiHelper.unwrap and passes both to ServiceConstructor, which returns
 * the new NotificationSettingsCommand.
 */
package app.notification;

import android.content.Context;

import binding.ParametersHolder;

import notifications.NotificationPermissionService;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

public final class ServiceBinding extends Lambda implements Function2 {
    public ServiceBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        // The parameters holder is only null-checked. Both dependencies come from the resolver,
        // each looked up with an empty parameter list.
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        ServiceConstructor constructor = ServiceConstructor.INSTANCE;
        return constructor.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(NotificationPermissionService.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
