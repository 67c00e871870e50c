/*
 * Wraps the RegistrationCoordinator constructor as a typed five-argument function.
 * CoordinatorBinding resolves the dependencies and calls the shared INSTANCE, and this class
 * checks each one for null before constructing.
 */
package com.allevan.pelvalia.registration;

import app.localstorage.LocalStorage;
import app.pelvalia.attendee.AttendeeService;

import coordinator.RegistrationCoordinator;

import ixvarix.IxvaRix;

import kotlin.jvm.functions.Function5;

import manager.ThuziRegistrationManager;

import mm.FunctionReferenceImpl;

import remotestate.RemoteStateDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationCoordinatorFactory extends kotlin.jvm.internal.Lambda<RegistrationCoordinator> implements Function5<RemoteStateDispatcher, ThuziRegistrationManager, LocalStorage, AttendeeService, IxvaRix, RegistrationCoordinator> {
    public static final RegistrationCoordinatorFactory INSTANCE = new RegistrationCoordinatorFactory();

    public RegistrationCoordinatorFactory() {
        // Arity 5 matches the five arguments of invoke.
        super(5);
    }

    @Override
    public final RegistrationCoordinator invoke(RemoteStateDispatcher remoteStateDispatcher, ThuziRegistrationManager registrationManager, LocalStorage localStorage, AttendeeService attendeeService, IxvaRix ixvaRix) {
        // The checks run in parameter order, so when several arguments are null the failure names
        // the first of p0 through p4.
        Intrinsics.checkNotNullParameter(remoteStateDispatcher, "p0");
        Intrinsics.checkNotNullParameter(registrationManager, "p1");
        Intrinsics.checkNotNullParameter(localStorage, "p2");
        Intrinsics.checkNotNullParameter(attendeeService, "p3");
        Intrinsics.checkNotNullParameter(ixvaRix, "p4");
        return new RegistrationCoordinator(remoteStateDispatcher, registrationManager, localStorage, attendeeService, ixvaRix);
    }
}
