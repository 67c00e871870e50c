/*
 * Resolves a StringResolver from the binding scope when invoked, using property as the qualifier
 * and params as the lookup parameters.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import resolution.ComponentResolver as BindingScope

import app.localization.StringResolver

import binding.ParametersHolder

import injection.DiHelper

internal class KibaToolbarD(
  private val bindingScope: BindingScope,
  private val property: Unit,
  private val params: Array<out Any?>,
) : () -> StringResolver {
  /**
   * No result is cached, so every call repeats the lookup; the cast throws on a null or mismatched
   * value.
   */
  override fun invoke(): StringResolver =
    DiHelper.unwrap(
      bindingScope.get(
        type = StringResolver::class,
        qualifier = property,
        parameters = ParametersHolder(*params),
      )
    ) as StringResolver
}
