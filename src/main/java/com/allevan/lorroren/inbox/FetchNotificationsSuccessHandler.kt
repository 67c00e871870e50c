/*
 * Handles each successfully fetched Notifications value: it logs the value at debug level, adds
 * its items to the offline inbox storage, then emits the shared Success UI state.
 */
package com.allevan.lorroren.inbox

import app.support.AppUtils2
import app.support.Logger2
import inbox.storage.InboxStorage
import lorroren.ui.LorroRenModule

internal class FetchNotificationsSuccessHandler(
    private val viewModel: InboxViewModel,
    private val notifications: com.allevan.lorroren.inbox.Notifications,
) {
    suspend operator fun invoke() {
        Logger2.debug(AppUtils2.services().logger, "Fetched notifications: $notifications")
        // A fresh storage is opened for every successful fetch
        val storage = InboxStorage(LorroRenModule(viewModel.localStorage.projectScope))
        // Adds the fetched items to the items already stored rather than replacing them.
        storage.offlineItems = storage.offlineItems + notifications.items.toSet()
        viewModel.uiState.emit(InboxViewModel.UiState.Success.INSTANCE)
    }
}
