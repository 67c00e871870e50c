/*
 * Inflates the same NavigateFabBinding as NavigateBackButton into itself on construction and
 * exposes the binding for callers.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.ui.binding.NavigateFabBinding

class NavigateCloseButton(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
  val binding: NavigateFabBinding =
    NavigateFabBinding.inflate(LayoutInflater.from(context), this)
}
