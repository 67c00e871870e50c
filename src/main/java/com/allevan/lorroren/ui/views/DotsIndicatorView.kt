/*
 * Builds a horizontal, centred row of dots that marks one position in a sequence. setupDots
 * removes the existing views, loads one drawable tinted for ordinary dots and one tinted for the
 * selected dot, then adds one sized ImageView with side margins per dot. Because it starts from an
 * empty row, calling it again replaces the dots instead of adding to them.
 */
package com.allevan.lorroren.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import com.leap.punkrockbowling.R

import y1.a_2

class DotsIndicatorView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

  companion object {
    @JvmStatic
    fun DotsIndicatorView.setupDots(
      numberOfDots: Int,
      currentPosition: Int,
      @ColorInt dotSelectedColor: Int,
      @ColorInt dotColor: Int
    ) {
      // Only the upper bound is checked, and the check runs before any view is removed.
      require(currentPosition <= numberOfDots) { "current position $currentPosition can't be greater than number of dots $numberOfDots" }
      this.removeAllViews()

      val dotDrawable = a_2.c_2.b(context, R.drawable.dot_indicator_drawable)?.apply {
        setTint(dotColor)
      }
      val dotSelectedDrawable =
        a_2.c_2.b(context, R.drawable.dot_indicator_drawable)?.apply {
          setTint(dotSelectedColor)
        }

      for (i in 0 until numberOfDots) {
        val imageView = ImageView(context)
        imageView.layoutParams = LinearLayout.LayoutParams(
          context.resources.getDimension(R.dimen.dots_indicator_dot_size).toInt(),
          context.resources.getDimension(R.dimen.dots_indicator_dot_size).toInt()
        ).also {
          context.resources.getDimension(R.dimen.dots_indicator_dot_margin)
            .toInt().let { margin ->
              it.setMargins(margin, 0, margin, 0)
            }
        }

        // With 3 dots and position 1, the second view gets the selected drawable and the other two
        // get the plain one.
        if (i == currentPosition) imageView.setImageDrawable(dotSelectedDrawable)
        else imageView.setImageDrawable(dotDrawable)

        this.addView(imageView)
      }
    }
  }

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER
  }
}
