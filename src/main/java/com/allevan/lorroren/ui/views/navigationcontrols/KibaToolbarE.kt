/*
 * Supplies a NavigationRouter on demand by asking the binding scope with property as the qualifier
 * and params as the lookup parameters.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import resolution.ComponentResolver as BindingScope

import binding.ParametersHolder

import injection.DiHelper

import com.allevan.lorroren.navigation.route.NavigationRouter

internal class KibaToolbarE(
  private val bindingScope: BindingScope,
  private val property: Unit,
  private val params: Array<out Any?>,
) : () -> NavigationRouter {
  /**
   * Every invoke repeats the lookup; the cast throws if the unwrapped value is null or not a
   * NavigationRouter.
   */
  override fun invoke(): NavigationRouter =
    DiHelper.unwrap(
      bindingScope.get(
        type = NavigationRouter::class,
        qualifier = property,
        parameters = ParametersHolder(*params),
      )
    ) as NavigationRouter
}
