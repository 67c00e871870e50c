package com.allevan.lorroren.ui.views.navigationcontrols;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click callback for a view that runs the given action.
 *
 * @param action The action callback to invoke when the view is clicked.
 */
public final class ViewClickHandler extends Lambda implements Function1 {
    public final Function0<Unit> action;

    public ViewClickHandler(Function0<Unit> action) {
        // Arity one: the clicked view is passed in but ignored.
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every click runs the action and always returns Unit.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
