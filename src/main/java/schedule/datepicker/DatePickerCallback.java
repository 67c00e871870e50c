package schedule.datepicker;

import java.time.ZonedDateTime;
import java.util.ArrayList;

public interface DatePickerCallback {

  void onDateChanged(ZonedDateTime date);

  /**
   * One DatePickerViewData per date the picker offers.
   */
  void onDaysUpdated(ZonedDateTime selectedTime, ArrayList<DatePickerViewData> days);

}
