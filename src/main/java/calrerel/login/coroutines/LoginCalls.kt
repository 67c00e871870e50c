package calrerel.login.coroutines

import androidx.fragment.app.Fragment
import app.calrerel.login.CalrerelLoginViewModel
import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment

/**
 * Verifies the magic link's token at the member API (apiUrl); on success the member's token and id
 * are stored. Whether it was accepted.
 */
suspend fun CalrerelLoginViewModel.verifyToken(token: String, apiUrl: String): Boolean =
    app.calrerel.login.VerifyTokenCoroutine(this, apiUrl, token).run()

/**
 * Verifies a magic link's token on the login screen showing it (a TokenVerifier).
 */
suspend fun VerifyTokenCoroutine(fragment: Fragment, token: String) {
    (fragment as? CalrerelLoginFragment)?.verifyToken(token)
}
