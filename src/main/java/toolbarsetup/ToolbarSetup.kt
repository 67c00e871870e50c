package toolbarsetup

import android.view.View

/**
 * How a screen shows its top controls (a top bar, or floating back and close buttons). The
 * screen's base sets them up once its view exists; the controls keep clear of the status bar.
 */
interface ToolbarSetup {

    fun setUp(view: View)
}
