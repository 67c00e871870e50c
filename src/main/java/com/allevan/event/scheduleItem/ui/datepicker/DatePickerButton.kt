/*
 * A card-style button with a top and a bottom text line, used as one day in a date picker. It
 * inflates its own layout and colors it from the tab theme. Clicks on the card are throttled and
 * passed on to performClick. The private checked field is the only checked state. setChecked
 * copies the value to any checkable child views, and refreshDrawableState then restyles the text
 * and adds state_checked to the drawable state.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import colors.resolveColor
import colors.AppColors
import colorutils.combineColors
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.textstyle.subsystem.TextStyle.TextStyleType
import com.leap.punkrockbowling.R
import app.ui.binding2.DatepickerButtonBinding as StageItemBinding
import schedule.datepicker.DatePickerViewData
import textstyles.TextStyles
import lorroren.ui.ViewExtensionsKt.setThrottledClickListener
import viewutils.applyTextStyle
import viewutils.colorResolver

/**
 * Basic checkable view
 */
@SuppressLint("ViewConstructor")
internal class DatePickerButton(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, /* defStyleAttr = */ 0),
    Checkable,
    View.OnClickListener {

    val binding: StageItemBinding
    /**
     * Read by isChecked, updateTextStyles and onCreateDrawableState, and changed only through
     * setChecked.
     */
    private var checked = false

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching, then added by hand, so that binding points at
        // that inflated root.
        val view = inflater.inflate(R.layout.datepicker_button, this, false)

        addView(view)

        binding = StageItemBinding.bind(view)

        // Only android:enabled is read. If it is not set, the current isEnabled value is kept, and
        // the TypedArray is recycled once read.
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DatePickerButton, /* defStyleAttr = */ 0, /* defStyleRes = */ 0
        )
        isEnabled = a.getBoolean(R.styleable.DatePickerButton_android_enabled, isEnabled)
        a.recycle()

        val tabColor = AppColors.i.tabs
        val textColor: ColorStateList = tabColor.tabContent.color
        binding.topLine.setTextColor(textColor)
        binding.bottomLine.setTextColor(textColor)
        val colorScheme = tabColor.colorScheme
        // The tab background is combined with the scheme background. If the key path does not
        // resolve, the scheme's default background is used.
        binding.container.setCardBackgroundColor(
            combineColors(
                tabColor.backgroundColor,
                resolveColor(
                    colorResolver(),
                    colorScheme.keyPath("background"),
                    ColorScheme.defaults().colors.background
                )
            )
        )

        // Only the card gets the throttled listener. A tap on it reaches whatever listener is set
        // on this view through performClick.
        setThrottledClickListener(binding.container, 1000) {
            performClick()
        }

        // Sets the first unchecked styles, because no drawable-state refresh has happened yet.
        updateTextStyles()
        isClickable = true
        isFocusable = true
    }

    /** A click on the button (see app.view.DatePickerClickHandler) runs its own click listener. */
    override fun onClick(v: View) {
        performClick()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * A checked button uses selectedTabs and an unchecked one uses unselectedTabs. The top line's
     * type changes from captionS to captionL when checked, and the bottom line always uses titleS.
     */
    private fun updateTextStyles() {
        val topLine = binding.topLine
        val bottomLine = binding.bottomLine

        with(TextStyles.i.schedule.tabs) {
            val select = if (checked) selectedTabs else unselectedTabs

            topLine.applyTextStyle(
                select.getStyle("topLine", if (checked) TextStyleType.captionL else TextStyleType.captionS)
            )

            bottomLine.applyTextStyle(
                select.getStyle("bottomLine", TextStyleType.titleS)
            )
        }
    }

    /**
     * Called through refreshDrawableState, so the text styles stay in step with checked. The extra
     * slot leaves room to merge state_checked.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        updateTextStyles()

        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    /**
     * Children are updated on every call, even when the value is unchanged. A redraw happens only
     * when the value really changes.
     */
    override fun setChecked(checked: Boolean) {
        setCheckedRecursively(this, checked)

        if (this.checked != checked) {
            this.checked = checked

            refreshDrawableState()
        }
    }

    fun setDate(dateViewData: DatePickerViewData) {
        binding.topLine.text = dateViewData.topLine
        binding.bottomLine.text = dateViewData.bottomLine

        // The description is set on the card because the card is the view that receives the taps.
        binding.container.contentDescription = dateViewData.contentDescription
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

        /**
         * Goes depth-first through every descendant and checks or unchecks each Checkable one.
         */
        private fun setCheckedRecursively(group: ViewGroup, checked: Boolean) {
            group.children.filterIsInstance<Checkable>()
                .forEach { it.isChecked = checked }

            group.children.filterIsInstance<ViewGroup>().forEach {
                setCheckedRecursively(it, checked)
            }
        }
    }
}
