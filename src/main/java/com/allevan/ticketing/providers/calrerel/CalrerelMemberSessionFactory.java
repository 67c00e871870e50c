/*
 * Performs the last step of view-model creation. invoke null-checks a repository and a
 * LocalStorage and returns a new CalrerelLoginViewModel built from them.
 * CalrerelMemberSessionBinder supplies both values after resolving them.
 */
package com.allevan.ticketing.providers.calrerel;

import app.localstorage.LocalStorage;
import app.calrerel.login.CalrerelLoginViewModel;
import app.calrerel.CalrerelMemberRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to the two-argument CalrerelLoginViewModel constructor.
 */
public final class CalrerelMemberSessionFactory extends kotlin.jvm.internal.Lambda<CalrerelLoginViewModel> implements Function2<CalrerelMemberRepository, LocalStorage, CalrerelLoginViewModel> {
    /**
     * This is one shared instance. invoke keeps no state, so each caller gets an independent view
     * model.
     */
    public static final CalrerelMemberSessionFactory INSTANCE = new CalrerelMemberSessionFactory();

    public CalrerelMemberSessionFactory() {
        // Arity 2 and the constructor name tie this reference to
        // CalrerelLoginViewModel(repository, LocalStorage).
        super(2);
    }

    @Override
    public final CalrerelLoginViewModel invoke(CalrerelMemberRepository calrerelMemberRepository, LocalStorage localStorage) {
        CalrerelMemberRepository p0 = calrerelMemberRepository;
        LocalStorage p1 = localStorage;
        // A null for either argument throws before the view model is constructed.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new CalrerelLoginViewModel(p0, p1);
    }
}
