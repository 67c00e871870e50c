/*
 * Downloads a URL into the public Downloads directory through the system DownloadManager, as an
 * extension on BaseWebViewFragment. Below API 29 it asks PermissionManager for write-storage
 * permission and suspends until the first result arrives. From API 29 on, permission is taken as
 * granted. After enqueueing, it shows a toast. If the URL equals the layout's config name, it also
 * sets isDownloading and shows an indeterminate progress indicator.
 */
package webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.getSystemService
import app.di.get
import com.leap.punkrockbowling.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import permissions.PermissionManager

suspend fun BaseWebViewFragment<*>.downloadFile(url: String, mimeType: String) {
    get<PermissionManager>().let { permissionsManager ->
        val activity = activity
        // Writing to public storage needs an explicit permission only before scoped storage (API 29)
        val granted = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // A detached fragment (null activity) counts as a denial through flowOf(false).
            activity?.let { act ->
                permissionsManager.requestPermissionsWithRationale(
                    act,
                    null,
                    null,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) as Flow<Boolean>
            } ?: flowOf(false)
        } else {
            flowOf(true)
        })
            .first()
        // On denial nothing is enqueued and no toast is shown.
        if (granted) {
            val request = DownloadManager.Request(Uri.parse(url))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setMimeType(mimeType)

            // For example, "application/pdf" gives "pdf", so ".../report" becomes "report.pdf" and
            // ".../report.pdf" stays as it is; an unknown MIME type gives "", which leaves the
            // name unchanged.
            val extention = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
            val fileName = url.split("/").last()
            val formattedFileName =
                if (extention.isEmpty() || fileName.endsWith(".$extention")) fileName else "${fileName}.${extention}"


            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                formattedFileName
            )
            request.allowScanningByMediaScanner()

            val context: Context = get<Context>()
            // If the service lookup returns null, the request is not enqueued but the toast below
            // still appears.
            context.getSystemService<DownloadManager>()?.enqueue(request)

            // Without a fragment context, this returns before the toast and before the progress
            // update.
            val fragmentContext = this@downloadFile.context ?: return
            Toast.makeText(
                fragmentContext,
                getString(R.string.downloading_file),
                Toast.LENGTH_LONG
            ).show()

            // The progress indicator is shown only when the downloaded URL is the layout's own
            // config name.
            if (url == layoutData.configName) {
                isDownloading = true
                binding().progress.apply {
                    isIndeterminate = true
                    show()
                }
            }
        }
    }
}
