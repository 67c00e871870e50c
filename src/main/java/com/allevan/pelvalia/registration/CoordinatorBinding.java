/*
 * Builds a RegistrationCoordinator by resolving its five dependencies from the component resolver
 * and passing them to RegistrationCoordinatorFactory, which checks each for null and calls the
 * constructor. CoordinatorProvider wraps this binding so the module can register the result as a
 * ViewModel keyed by the RegistrationCoordinator class. Each invoke builds a new coordinator, and
 * the incoming parameters are never forwarded to the lookups.
 */
package com.allevan.pelvalia.registration;

import app.localstorage.LocalStorage;
import app.pelvalia.attendee.AttendeeService;

import binding.ParametersHolder;

import coordinator.RegistrationCoordinator;

import ixvarix.IxvaRix;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import manager.ThuziRegistrationManager;

import kotlin.jvm.internal.Lambda;

import remotestate.RemoteStateDispatcher;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CoordinatorBinding extends Lambda<RegistrationCoordinator> implements Function2<ComponentResolver, ParametersHolder, RegistrationCoordinator> {
    /**
     * Arity 2 matches invoke's resolver and parameters. The coordinator's five dependencies are
     * not parameters; they are pulled from the resolver inside invoke.
     */
    public CoordinatorBinding() {
        super(2);
        RegistrationCoordinatorFactory registrationCoordinatorFactory = RegistrationCoordinatorFactory.INSTANCE;
    }

    @Override
    public final RegistrationCoordinator invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // This one Unit instance is the qualifier for all five lookups below.
        Unit unit = Unit.INSTANCE;
        // Dependencies are fetched left to right in constructor order, each with Unit and empty
        // parameters, and a failing lookup stops the ones after it. ThuziRegistrationManager and
        // IxvaRix come from this module's own entries, so their qualifiers there must stay
        // Unit.
        return RegistrationCoordinatorFactory.INSTANCE.invoke((RemoteStateDispatcher) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (ThuziRegistrationManager) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(ThuziRegistrationManager.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (LocalStorage) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (AttendeeService) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(AttendeeService.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (IxvaRix) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(IxvaRix.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
