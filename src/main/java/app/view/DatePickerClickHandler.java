/*
 * Wraps a date picker button, which serves as its own click listener, in a one-argument function
 * usable wherever a view callback is expected. Each invoke null-checks the view, forwards it to
 * the button's onClick and returns Unit.
 */
package app.view;

import android.view.View;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickHandler extends Lambda implements Function1 {
    public final View.OnClickListener listener;

    public DatePickerClickHandler(DatePickerButton datePickerButton) {
        super(1);
        this.listener = datePickerButton;
    }

    @Override // lm.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.listener.onClick(it);
        return Unit.INSTANCE;
    }
}
