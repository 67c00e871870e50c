/*
 * Function reference of arity two to the InboxViewModel constructor, shared through INSTANCE.
 * invoke casts its first argument to the repository and its second to LocalStorage, so callers
 * must pass them in that order or get ClassCastException.
 */
package com.allevan.lorroren.inbox;

import inbox.InboxNotificationsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.localstorage.LocalStorage;

public final class InboxViewModelFactory extends FunctionReferenceImpl implements Function2 {
    public static final InboxViewModelFactory INSTANCE = new InboxViewModelFactory();

    public InboxViewModelFactory() {
        super(2, InboxViewModel.class, "<init>",
                "<init>(Lcom/allevan/lorroren/inbox/InboxNotificationsRepository;Lcom/allevan/core/localstorage/LocalStorage;)V",
                0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        InboxNotificationsRepository notificationsRepository = (InboxNotificationsRepository) o;
        LocalStorage localStorage = (LocalStorage) o1;
        // Null arguments fail here, before the view model is built.
        Intrinsics.checkNotNullParameter(notificationsRepository, "p0");
        Intrinsics.checkNotNullParameter(localStorage, "p1");
        return new InboxViewModel(notificationsRepository, localStorage);
    }
}
