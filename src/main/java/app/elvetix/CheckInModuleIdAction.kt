/*
 * Performs a check-in for one module id against the layout's check-in URL and reports the outcome
 * to the fragment. The start and success callbacks are switched to the main dispatcher, while
 * checkIn itself runs on the caller's dispatcher.
 */
package app.elvetix

import app.support.AppUtils2
import app.support.logMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckInModuleIdAction(
    private val fragment: ElvetixFragment,
    private val moduleId: String
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            fragment.onCheckInStart()
        }
        try {
            fragment.viewModel.checkIn(
                moduleId = moduleId,
                checkInUrl = fragment.layoutData.checkinUrl
            )
            "Successfully updated performed checkIn".also {
                logMessage(AppUtils2.getApp().logger(), it)
            }
            // Any Exception from checkIn or the success callback goes to onCheckInFailure, except
            // coroutine cancellation, which is rethrown.
            withContext(Dispatchers.Main) {
                fragment.onCheckInSuccess()
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            // This is called without switching dispatchers, so it runs wherever the caller's
            // coroutine runs.
            fragment.onCheckInFailure(error)
        }
    }
}
