/*
 * Performs a check-in with the current project's stored credentials. If it fails for a reason
 * other than an HTTP error or cancellation, it is queued as a deferred command for
 * ElvetixDeferredCommand to retry.
 */
package elvetix

import androidx.lifecycle.ViewModel
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import app.deferredcommand.ElvetixSettings
import tracking.FanscanTracker as ElvetixTracker
import app.httpclient.DownloadException.HttpException
import app.httpclient.Downloader
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException
import app.localization.StringResolver
import app.localstorage.LocalStorageResolver
import permissions.PermissionManager
import preferences.fanscanPreferences
import navigation.routing.RouteResolver
import app.di.get

class ElvetixViewModel(
    private val httpClient: Downloader,
    val dataSource: PermissionManager,
    val strings: StringResolver,
    private val preferences: ElvetixTracker,
    private val localStorage: LocalStorageResolver,
    private val tracker: RouteResolver,
    private val router: NavigationRouter,
    private val deferredCommands: ElvetixSettings
) : ViewModel() {

    @Throws(HttpException::class)
    internal suspend fun checkIn(moduleId: String, checkInUrl: String) {
        // The user token must be present: the non-null assertion throws before any request is sent
        // and sits outside the try, so that error reaches the caller and nothing is queued.
        val jwt = localStorage.bookmarkRepository.fanscanPreferences.userToken.get()!!
        val deviceUuid = localStorage.bookmarkRepository.fanscanPreferences.deviceUUID.get() ?: ""

        try {
            ElvetixApiCaller(jwt, httpClient)
                .checkIn(checkInUrl, moduleId, deviceUuid)
        } catch (httpException: HttpException) {
            throw httpException
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (anyException: Exception) {
            // Any other failure is queued so the check-in can be retried later
            val project = localStorage.bookmarkRepository.project.name

            val checkIn = ElvetixCheckIn(checkInUrl, moduleId, project)
            // Built the same way as ElvetixDeferredCommand.createState. It carries the current
            // project name so the retry can look up that project's credentials.
            val state = DeferredCommandState(
                DeferredCommandKey.elvetixCheckIn,
                get<Json>().encodeToString(ElvetixCheckIn.serializer(), checkIn).toByteArray()
            )
            deferredCommands.enqueue(state)
        }
    }
}
