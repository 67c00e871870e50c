/*
 * Resolves an IEventHandler from the binding scope on demand, using property as the qualifier and
 * params as the lookup parameters.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import metrics.MetricsLogger as IEventHandler

import resolution.ComponentResolver as BindingScope

import binding.ParametersHolder

import injection.DiHelper

internal class KibaToolbarC(
  private val bindingScope: BindingScope,
  private val property: Unit,
  private val params: Array<out Any?>,
) : () -> IEventHandler {
  /**
   * Every call looks up again; the cast throws on a null or wrongly typed result.
   */
  override fun invoke(): IEventHandler =
    DiHelper.unwrap(
      bindingScope.get(
        type = IEventHandler::class,
        qualifier = property,
        parameters = ParametersHolder(*params),
      )
    ) as IEventHandler
}
