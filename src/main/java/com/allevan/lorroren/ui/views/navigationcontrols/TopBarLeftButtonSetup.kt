/*
 * Sets up the given top-bar button on the toolbar's left side; the cast throws unless it is an
 * ImageButton.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import androidx.fragment.app.n_2

import com.allevan.lorroren.topbar.TopBarButton

internal suspend fun KibaToolbar.topBarLeftButtonSetup(
  button: TopBarButton,
  imageSize: Int,
  fragment: n_2
) =
  (button as TopBarButton.ImageButton).setup(KibaToolbar.ButtonSide.LEFT, imageSize, fragment)
