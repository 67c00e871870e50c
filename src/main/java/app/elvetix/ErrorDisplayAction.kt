/*
 * Shows the scanner error text and square in place of the status view for two seconds, then fades
 * them out. After one more second it restarts the camera preview if the preview was stopped.
 */
package app.elvetix

import android.view.View
import kotlinx.coroutines.delay

internal class ErrorDisplayAction(private val fragment: ElvetixFragment) {
    suspend fun run() {
        fragment.binding.scannerLayout.errorTv.visibility = View.VISIBLE
        fragment.binding.scannerLayout.errorSquare.visibility = View.VISIBLE
        fragment.binding.scannerLayout.statusView.visibility = View.GONE
        delay(2000)
        fragment.binding.scannerLayout.errorTv.fadeOut()
        fragment.binding.scannerLayout.errorSquare.fadeOut()
        delay(1000)
        if (!fragment.codeScanner.isPreviewActive) {
            fragment.codeScanner.startPreview()
        }
    }
}
