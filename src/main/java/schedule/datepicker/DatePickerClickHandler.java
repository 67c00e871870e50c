/*
 * Handles a click on one day of a FiniteDatePicker. It selects that day's full date in the picker,
 * then passes the same date to the picker's listener if one is set. Because selection comes first,
 * the listener runs after the picker has been updated.
 */
package schedule.datepicker;

import android.view.View;

import com.allevan.event.scheduleItem.ui.datepicker.FiniteDatePicker;

import lm.l_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DatePickerClickHandler extends Lambda implements l_2 {
    public final FiniteDatePicker picker;
    public final DatePickerViewData viewData;

    public DatePickerClickHandler(FiniteDatePicker picker, DatePickerViewData viewData) {
        super(1);
        this.picker = picker;
        this.viewData = viewData;
    }

    @Override
    public final Object O(Object obj) {
        // The clicked view is only null-checked; the date comes from the view data captured at
        // construction.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.picker.selectDate(this.viewData.fullDate);
        DateSelectionListener dateSelectionListener = this.picker.listener;
        // A picker without a listener still updates its selection; only the notification is
        // skipped.
        if (dateSelectionListener != null) {
            dateSelectionListener.onDateSelected(this.viewData.fullDate);
        }
        return Unit.INSTANCE;
    }
}
