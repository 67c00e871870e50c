/*
 * Requests a magic-link email from the member repository and stores the address in local storage
 * under the CALREREL key only when the request succeeds.
 */
package app.calrerel.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localstorage.LocalStorageResolver
import app.localstorage.UserProperty as UserEmail
import app.localstorage.userEmails
import app.calrerel.CalrerelMemberRepository as CalrerelMemberRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalrerelLoginViewModel(
    val calrerelMemberRepository: CalrerelMemberRepository2,
    val localStorage: LocalStorageResolver
): ViewModel() {
    /**
     * Runs on Default with viewModelScope's context added and returns the repository's success
     * flag unchanged.
     */
    suspend fun sendMagicLink(emailAddress: String, programCode: String, showCode: String): Boolean = withContext(viewModelScope.coroutineContext + Dispatchers.Default) {
        // The repository takes the program code first, then the address, then the show code,
        // unlike this method's parameter order.
        val result = calrerelMemberRepository.sendMagicLink(programCode, emailAddress, showCode)
        if (result) {
            localStorage.storage.userEmails.set(UserEmail.CALREREL, emailAddress)
        }
        result
    }
}
