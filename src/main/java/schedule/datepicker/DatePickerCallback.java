package schedule.datepicker;

import java.time.ZonedDateTime;
import java.util.ArrayList;

public interface DatePickerCallback {

  void onDateChanged(ZonedDateTime date);

  /**
   * The list is raw, so its element type is not checked at compile time.
   */
  void onDaysUpdated(ZonedDateTime selectedTime, ArrayList days);

}
