/*
 * Click handler for a toolbar text button that can be passed wherever a () -> Unit is expected.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import androidx.fragment.app.n_2

import app.analytics.events.TopBarTapEvent as TapEvent

import app.di.diContainer as analyticsTracker
import app.support.AppUtils.logMetrics as trackEvent

import com.allevan.lorroren.topbar.TopBarButton

internal class KibaToolbarB(
  private val button: TopBarButton.TextButton,
  private val toolbar: KibaToolbar,
  private val fragment: n_2,
) : () -> Unit {
  // Reports the tap, then opens the button's route.
  override fun invoke() {
    // A button whose onTap is null does nothing on tap; otherwise the event is logged before
    // navigation starts.
    button.onTap?.let { onTap ->
      trackEvent(analyticsTracker(), TapEvent(onTap.analytics.data))

      toolbar.router.navigateToRoute(onTap.route, fragment)
    }
  }
}
