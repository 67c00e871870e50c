/*
 * Handles a failed notification fetch: it logs the throwable as a warning, then emits an Error UI
 * state that carries the same throwable.
 */
package com.allevan.lorroren.inbox

import app.support.AppUtils2
import app.support.Logger2

internal class FetchNotificationsErrorHandler(
    private val viewModel: InboxViewModel,
    private val error: Throwable,
) {
    suspend operator fun invoke() {
        Logger2.warn(AppUtils2.services().logger, "Error when fetching notifications", error)
        viewModel.uiState.emit(InboxViewModel.UiState.Error(error))
    }
}
