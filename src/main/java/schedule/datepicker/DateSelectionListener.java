/*
 * Notified with the full date of a day the user picks.
 */
package schedule.datepicker;

import java.time.ZonedDateTime;

public interface DateSelectionListener {

  void onDateSelected(ZonedDateTime date);

}
