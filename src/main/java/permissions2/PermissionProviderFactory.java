/*
 * Two-argument lambda wrapped in the ConditionProviderBinding for NotificationPermissionCondition.
 * It resolves the NotificationPermissionService and passes it to NotificationConditionFactory,
 * which returns a new condition. The ParametersHolder it receives is only null-checked and is not
 * forwarded.
 */
package permissions2;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import notifications.NotificationPermissionService;

import binding.ParametersHolder;

import resolution.ComponentResolver;

public final class PermissionProviderFactory
extends Lambda
implements Function2 {
    public PermissionProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$null, Object it) {
        ComponentResolver componentResolver = (ComponentResolver)$this$null;
        ParametersHolder parametersHolder = (ParametersHolder)it;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        NotificationConditionFactory notificationConditionFactory = NotificationConditionFactory.INSTANCE;
        // The service is looked up with the Unit qualifier and an empty parameter holder, matching
        // the singleton binding in PermissionsModule. The result passes through DiHelper.unwrap
        // before the factory casts it.
        return notificationConditionFactory.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(NotificationPermissionService.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
