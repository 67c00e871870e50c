/*
 * Verifies an emailed token through the view model's repository and, on success, stores the
 * returned validation token and member id, reporting whether data came back.
 */
package app.calrerel.login

import app.calrerel.storage.calrerel

class VerifyTokenCoroutine(
    private val viewModel: CalrerelLoginViewModel,
    private val email: String,
    private val token: String
    ) {
    suspend fun run(): Boolean {
        val verifyData = viewModel.calrerelMemberRepository.verifyToken(email, token)
        // A null result leaves any previously stored credentials untouched.
        if (verifyData != null) {
            viewModel.localStorage.storage.calrerel.accessToken.set(verifyData.data.attributes.validationToken)
            viewModel.localStorage.storage.calrerel.memberId.set(verifyData.data.id)
        }
        return verifyData != null
    }
}
