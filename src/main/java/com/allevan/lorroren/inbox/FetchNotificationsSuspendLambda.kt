/*
 * Collects the repository's notification flow for one key, sending each emitted value to the
 * success handler and any upstream failure to the error handler.
 */
package com.allevan.lorroren.inbox

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class FetchNotificationsSuspendLambda(
    private val viewModel: InboxViewModel,
    private val key: String,
) {
    suspend operator fun invoke() =
        viewModel.repository.observeNotifications(key)
            .catch {
                FetchNotificationsErrorHandler(viewModel, it).invoke()
            }
            .collect {
                FetchNotificationsSuccessHandler(viewModel, it).invoke()
            }
}
