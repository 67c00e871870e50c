package app.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.allevan.lorroren.color.DefaultColors
import serialization.JsonEncodable
import toolbarsetup.ToolbarSetup
import util.isNight

/**
 * A LayoutDataFragment whose view is a view binding's root (screens import it as
 * LayoutDataFragment<T, B>). Once the view exists, the screen's top controls are set up through
 * insetsListener; while the screen is shown, the status bar takes the screen's style for the
 * current (day or night) mode.
 */
abstract class BindingLayoutDataFragment<T : JsonEncodable<T>, B : ViewBinding>(data: T?) : LayoutDataFragment<T>(data) {

    abstract val fragmentBinding: B

    abstract val insetsListener: ToolbarSetup

    abstract val statusBarStyle: DefaultColors.StatusBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        fragmentBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        insetsListener.setUp(view)
    }

    override fun onResume() {
        super.onResume()
        val window = activity?.window ?: return
        val style = if (isNight()) statusBarStyle.dark else statusBarStyle.light
        // A light status bar has dark content, and the other way round.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars =
            style == DefaultColors.StatusBar.Style.LIGHT
    }
}
