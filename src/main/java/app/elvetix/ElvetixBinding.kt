/*
 * Wraps the inflated check-in layout so callers reach its views as typed fields, each looked up
 * once when the binding is built. requireViewById throws when an id is absent, so a layout lacking
 * any of these views fails at construction rather than at first use. A fade-out helper for views
 * and a localized-string shortcut sit alongside it.
 */
package app.elvetix

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import app.localization.StringResolver
import com.budiyev.android.codescanner.CodeScannerView
import com.leap.punkrockbowling.R

/**
 * Views of the check-in screen (layout pelvalia_elvetix_fragment): the flipper between the scanner
 * and the camera permission message, the check-in progress, the continue button and the success
 * sheet.
 */
class ElvetixBinding(@JvmField val root: View) {
    @JvmField val viewFlipper: ViewFlipper = root.requireViewById(R.id.pelvalia_elvetix_flipper)
    @JvmField val scannerLayout = ScannerLayout(root.requireViewById(R.id.pelvalia_elvetix_scanner))
    @JvmField val permissionLayout = PermissionLayout(root.requireViewById(R.id.pelvalia_elvetix_permission))
    @JvmField val checkInLayout = CheckInLayout(root.requireViewById(R.id.pelvalia_elvetix_check_in))
    @JvmField val continueScanButton: Button = root.requireViewById(R.id.pelvalia_elvetix_continue_scan)
    @JvmField val successSheet: LinearLayout = root.requireViewById(R.id.pelvalia_elvetix_success_sheet)
    @JvmField val successText: TextView = root.requireViewById(R.id.pelvalia_elvetix_success_text)
    @JvmField val successLink: Button = root.requireViewById(R.id.pelvalia_elvetix_success_link)

    /**
     * Each nested section searches only inside its own root, so its ids must lie within that part
     * of the layout. The outer lookup takes its type from the constructor parameter, so a view of
     * another type under that id fails with a cast error.
     */
    class ScannerLayout(@JvmField val root: FrameLayout) {
        @JvmField val scannerView: CodeScannerView = root.requireViewById(R.id.pelvalia_elvetix_scanner_view)
        @JvmField val statusView: View = root.requireViewById(R.id.pelvalia_elvetix_status)
        @JvmField val errorSquare: View = root.requireViewById(R.id.pelvalia_elvetix_error_square)
        @JvmField val errorTv: TextView = root.requireViewById(R.id.pelvalia_elvetix_error)
    }

    class PermissionLayout(@JvmField val root: LinearLayout) {
        @JvmField val message: TextView = root.requireViewById(R.id.pelvalia_elvetix_permission_text)
    }

    class CheckInLayout(@JvmField val root: FrameLayout) {
        @JvmField val loadingIndicator: ProgressBar = root.requireViewById(R.id.pelvalia_elvetix_loading)
    }
}

/** Fades the view out, then hides it. */
fun View.fadeOut(duration: Long = 300) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        // This runs only once the fade has finished. Resetting alpha to 1 afterwards means that
        // making the view visible again shows it opaque, not stuck at the faded alpha of 0.
        visibility = View.GONE
        alpha = 1f
    }.start()
}

/** The translation of [key], the key itself when there is none. */
fun StringResolver.localized(key: String): String = resolveOrKey(key)
