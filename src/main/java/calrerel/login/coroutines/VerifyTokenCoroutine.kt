/*
 * Checks a login token and then either finishes the login flow or shows an error alert. The
 * loading state is set first. The check runs on the IO dispatcher. Success completes the flow
 * under completionKey, while OK on the alert returns to the e-mail or waiting screen.
 */
package calrerel.login.coroutines

import androidx.lifecycle.viewModelScope
import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment
import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment.State.EMAIL_SENT
import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment.State.ENTER_EMAIL
import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment.State.LOADING_VALIDATING_TOKEN
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.LoginFlow
import app.support.Logger2
import app.localstorage.userEmails

internal suspend fun CalrerelLoginFragment.verifyToken(token: String) {
    setState(LOADING_VALIDATING_TOKEN)

    val apiUrl = layoutData.apiUrl

    // The view model scope's Job is added to this context, so cancelling that scope also cancels
    // the check.
    val success = withContext(calrerelViewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
        calrerelViewModel.verifyToken(token, apiUrl)
    }

    if (success) {
        // The ?. skips completion when no LoginFlow is found for this fragment.
        LoginFlow.from(this)?.onComplete(completionKey, true)
    } else {
        router.showAlert(
            Logger2.O(strings, "common.an_error_occured"),
            Logger2.O(strings, "ticketing.calrerel.login.validating_account.error.message"),
            Logger2.O(strings, "common.ok"),
            okListener = {
                // A stored calrerel entry means the e-mail was already sent
                val state = when (localStorageResolver.storage.userEmails.email.value["calrerel"]) {
                    // If no calrerel entry is stored, the user goes back to entering an e-mail.
                    null -> ENTER_EMAIL
                    else -> EMAIL_SENT
                }
                setState(state)
            }
        )
    }
}
