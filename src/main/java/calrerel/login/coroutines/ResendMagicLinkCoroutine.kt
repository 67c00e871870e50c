/*
 * Resends the login link for the e-mail typed in the fragment's field and moves the screen to
 * EMAIL_RESENT, or shows an error alert whose OK button returns the screen to ENTER_EMAIL.
 */
package calrerel.login.coroutines

import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment
import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment.State.EMAIL_RESENT
import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment.State.ENTER_EMAIL
import app.support.Logger2

internal suspend fun CalrerelLoginFragment.resendMagicLink() {
    val emailUsername = binding.emailField.text.toString().trim().lowercase()

    val requestSuccess = calrerelViewModel.sendMagicLink(emailUsername, layoutData.apiUrl, layoutData.magicLink)

    if (requestSuccess) {
        setState(EMAIL_RESENT)
    } else {
        router.showAlert(Logger2.O(strings, "common.an_error_occured"),
            Logger2.O(strings, "ticketing.calrerel.login.sending_email.error.message"),
            Logger2.O(strings, "common.ok"),
            okListener = {
                setState(ENTER_EMAIL)
            })
    }
}
