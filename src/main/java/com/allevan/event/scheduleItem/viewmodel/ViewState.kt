package com.allevan.event.scheduleItem.viewmodel

import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import schedule4.DisplayMode
import serializers.ZonedDateTimeSerializer

class ViewState {
    /**
     * UI state for the date picker component.
     *
     * Contains the available dates, the currently selected date,
     * and the display mode of the date picker.
     *
     * @property dates List of available dates users can select from (excluded from serialization)
     * @property selectedDate The currently active date in the schedule view
     * @property displayMode Visualization mode for the date picker component
     */
    @Serializable
    data class DatePickerState(
        @Transient
        @JvmField val dates: List<ZonedDateTime> = emptyList(),
        @Serializable(with = ZonedDateTimeSerializer::class)
        @JvmField val selectedDate: ZonedDateTime,
        val displayMode: DisplayMode,
    )

    /**
     * State holder for the schedule screen header that combines top bar and date picker state.
     *
     * @property topBar Optional configuration for the top bar and its buttons
     * @property datePicker Optional date picker component that allows users to navigate between different dates
     */
    @Serializable
    data class HeaderState(
        @JvmField val topBar: TopBarState? = null,
        @JvmField val datePicker: DatePickerState? = null,
    )

    /**
     * State class for the top bar configuration in the header.
     *
     * @property buttons List of buttons/actions displayed in the top bar
     */
    @Serializable
    data class TopBarState(
        val buttons: List<TopBarButton>,
    ) {
        /**
         * Represents a clickable button/action in the top bar.
         *
         * @property title Text label for the button (optional)
         * @property icon Icon reference (optional)
         * @property iconResource Resource ID for a local icon drawable (optional)
         * @property side Which side of the top bar the button is placed on
         * @property shouldColor Whether the icon should be colorized (defaults to true)
         * @property accessibilityLabel Accessibility text for screen readers (optional)
         * @property id Custom identifier for this button (optional)
         * @property onClick Action to perform when the button is clicked
         */
        @Serializable
        data class TopBarButton(
            val title: String?,
            val icon: String?,
            val iconResource: Int?,
            val side: KibaToolbar.Side,
            val shouldColor: Boolean = true,
            val accessibilityLabel: String? = null,
            val id: Int? = null,
            val onClick: ScheduleAction,
        ) {
            /**
             * Convenience constructor for untitled buttons placed on the right side.
             *
             * @param icon Icon reference
             * @param iconResource Resource ID for a local icon drawable
             * @param accessibilityLabel Accessibility text for screen readers
             * @param onClick Action to perform when the button is clicked
             */
            constructor(
                icon: String?,
                iconResource: Int?,
                accessibilityLabel: String?,
                onClick: ScheduleAction,
            ) : this(
                title = null,
                icon = icon,
                iconResource = iconResource,
                side = KibaToolbar.Side.RIGHT,
                accessibilityLabel = accessibilityLabel,
                onClick = onClick,
            )
        }
    }
}
