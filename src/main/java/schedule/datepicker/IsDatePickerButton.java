package schedule.datepicker;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import lm.l_2;

import kotlin.jvm.internal.Lambda;

/* Tells whether a view is one of the picker's day buttons. */
public final class IsDatePickerButton extends Lambda implements l_2 {
    public static final IsDatePickerButton INSTANCE = new IsDatePickerButton();

    public IsDatePickerButton() {
        super(1);
    }

    @Override
    public final Object O(Object view) {
        // Yields false for null, because instanceof is false for null.
        return view instanceof DatePickerButton;
    }
}
