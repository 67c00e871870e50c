package com.allevan.lorroren.inbox

import app.support.AppUtils2
import app.support.Logger2
import inbox.storage.InboxStorage

internal class FetchNotificationsSuccessHandler(
    private val viewModel: InboxViewModel,
    private val notifications: com.allevan.lorroren.inbox.Notifications,
) {
    suspend operator fun invoke() {
        Logger2.debug(AppUtils2.services().logger, "Fetched notifications: $notifications")
        // A fresh storage is opened for every successful fetch
        InboxStorage(Logger2.storageOf(viewModel.configuration.storageName)).offlineItems += am.x_2.r1(notifications.items)
        // Storage is written before the state becomes Success, so anything reacting to Success
        // finds the new items already stored.
        viewModel.mutableState.g(InboxViewModel.UiState.Success)
    }
}
