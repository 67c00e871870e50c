/*
 * Adapts a button spec's click handler to a one-argument Kotlin function. Invoking it null-checks
 * the view, passes it to that handler's onClick and returns Unit.
 */
package app.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import uh.ButtonSpec;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickHandler extends Lambda implements Function1 {
    public final View.OnClickListener listener;

    public ButtonClickHandler(ButtonSpec.Handler handler) {
        super(1);
        this.listener = handler;
    }

    @Override // lm.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.listener.onClick(it);
        return Unit.INSTANCE;
    }
}
