/*
 * A function reference to the PerformerDetailPresenter constructor that takes a
 * PerformerRepository. It is kept as the single INSTANCE that PerformerDetailPresenterFactory
 * invokes with a resolved repository.
 */
package com.allevan.event.performers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import presenter.PerformerDetailPresenter;

import app.performers2.PerformerRepository;

public final class PerformerDetailPresenterConstructor extends FunctionReferenceImpl implements Function1 {
    public static final PerformerDetailPresenterConstructor INSTANCE = new PerformerDetailPresenterConstructor();

    public PerformerDetailPresenterConstructor() {
        // The super arguments only describe the reference: arity 1, owner class, name and
        // signature. invoke is what actually builds the presenter.
        super(1, PerformerDetailPresenter.class, "<init>",
                "<init>(Lcom/allevan/event/performers/data/repository/PerformerRepository;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        PerformerRepository repository = (PerformerRepository) o;
        Intrinsics.checkNotNullParameter(repository, "p0");
        return new PerformerDetailPresenter(repository);
    }
}
