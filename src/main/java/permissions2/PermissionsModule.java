/*
 * Registers four bindings: a ConditionResolver provider, a NotificationPermissionService
 * singleton, a NotificationPermissionSource provider and a PermissionManager singleton. The source
 * provider and the condition provider both resolve the service singleton. That singleton in turn
 * needs PermissionManager and AppReviewSettings bindings when first resolved. resolve does nothing
 * beyond a null check.
 */
package permissions2;

import app.conditions.ConditionProviderBinding;
import app.conditions.ConditionResolver;
import app.di.DependencyAssembly;

import definition.BindingKind;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import notifications.NotificationPermissionService;

import binding.BindingRegistrar;

import resolution.ComponentResolver;

public final class PermissionsModule
implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        NotificationPermissionCondition.Companion.getClass();
        // KEY is this binding's qualifier, whereas the bindings below all use Unit.
        ConditionInfo.Key key = NotificationPermissionCondition.KEY;
        NotificationConditionFactory notificationConditionFactory = NotificationConditionFactory.INSTANCE;
        Function2 function2 = new PermissionProviderFactory();
        // The wrapped PermissionProviderFactory builds a new NotificationPermissionCondition
        // around the resolved service each time it is invoked.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ConditionResolver.class), BindingKind.PROVIDER, key, new ConditionProviderBinding(function2));
        PermissionServiceFactory permissionServiceFactory = PermissionServiceFactory.INSTANCE;
        // This is the unqualified binding that both the condition provider and the
        // NotificationPermissionSource lambda request.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(NotificationPermissionService.class), BindingKind.SINGLETON, Unit.INSTANCE, new PermissionSingletonFactory());
        // The reminders read the same service as its NotificationPermissionSource.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(notifications.NotificationPermissionSource.class), BindingKind.PROVIDER, Unit.INSTANCE,
                (resolver, parameters) -> injection.DiHelper.unwrap(resolver.get(Reflection.getOrCreateKotlinClass(NotificationPermissionService.class), Unit.INSTANCE, new binding.ParametersHolder(new Object[0]))));
        // Supplies the unqualified PermissionManager that PermissionSingletonFactory resolves.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(permissions.PermissionManager.class), BindingKind.SINGLETON, Unit.INSTANCE, com.allevan.lorroren.permissions.ConcretePermissionManager.Factory.INSTANCE);
    }
}
