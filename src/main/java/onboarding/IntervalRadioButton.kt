package onboarding

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * One reminder interval as an option of the reminder sheet.
 */
class IntervalRadioButton(context: Context) : AppCompatRadioButton(context) {

    lateinit var interval: ReminderIntervalViewData
        private set

    /**
     * Shows the interval; each option gets its own view id, which the radio group checks by.
     */
    fun setup(interval: ReminderIntervalViewData) {
        this.interval = interval
        id = View.generateViewId()
        text = interval.text
    }
}
