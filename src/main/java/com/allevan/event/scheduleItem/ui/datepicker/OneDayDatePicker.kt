/*
 * Shows one date as a styled title and takes the DatePickerCallback calls without offering any
 * selection. Construction inflates date_one_day, binds its title TextView, resolves a
 * ZoneIdProvider from the app container and applies the themed background, label colour and title
 * text style. Only onDaysUpdated changes what is shown: it writes the first day's date, fully
 * formatted in the provider's zone.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.FrameBinding
import colors.resolveColor
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.textstyle.subsystem.TextStyleSet
import com.leap.punkrockbowling.R
import schedule.datepicker.DatePickerCallback
import schedule.datepicker.DatePickerViewData
import schedule.datepicker.DateSelectionListener
import injection.InjectionParameters
import styles.TextStyles
import app.di.diContainer as appScope
import support.setTextStyle
import theme.AppTheme
import timezone.ZoneIdProvider
import injection.DiHelper
import java.time.ZonedDateTime
import java.time.format.FormatStyle

class OneDayDatePicker(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), DatePickerCallback {
    private val binding: FrameBinding
    private val model: ZoneIdProvider

    init {
        // The view is inflated without attaching and then added by hand, so the root FrameLayout
        // is known and can be cast below.
        val view = LayoutInflater.from(context).inflate(R.layout.date_one_day, this, false)
        addView(view)
        // If the layout has no singleDateTv, construction fails with a NullPointerException that
        // names the resource.
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.singleDateTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.singleDateTv)
            )
        val layout = view as FrameLayout
        binding = FrameBinding(layout, title, 0)
        // Resolved once from the app container with no parameters; its zoneId() is read again on
        // every onDaysUpdated call.
        model = DiHelper.unwrap(
            appScope().resolve(ZoneIdProvider::class, Unit, InjectionParameters(*arrayOf<Any?>()))
        ) as ZoneIdProvider

        val appTheme = AppTheme.current
        // The colour comes from the current theme's "background" keys, with the default scheme's
        // background as the fallback value.
        layout.setBackgroundColor(
            resolveColor(
                appScope(),
                appTheme.colorScheme.keysFor("background"),
                ColorScheme.defaultScheme().colors.background
            )
        )
        binding.title.setTextColor(
            resolveColor(
                appScope(),
                appTheme.colorScheme.keysFor("label"),
                ColorScheme.defaultScheme().colors.label
            )
        )
        binding.title.setTextStyle(TextStyles.current.scheme.subsystem.style("label", TextStyleSet.Name.titleS))
    }

    /**
     * The listener is dropped, because this view offers nothing to pick.
     */
    fun setDateChangeListener(listener: DateSelectionListener) = Unit
    override fun onDateChanged(selectedDate: ZonedDateTime) = Unit
    /**
     * An empty list leaves the title as it was; otherwise only list[0] is shown, and any later
     * days are ignored.
     */
    override fun onDaysUpdated(selectedDate: ZonedDateTime, list: ArrayList<DatePickerViewData>) {
        if (list.isNotEmpty()) {
            binding.title.text = DiHelper.formatDate(
                list[0].fullDate, FormatStyle.FULL, null, model.zoneId()
            )
        }
    }
}
