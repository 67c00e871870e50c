/*
 * Deletes the account with the given id through the repository, then emits a one-off success or
 * failure event and sets the matching deletion state.
 */
package accountdeletion

suspend fun AccountDeletionViewModel.handlePrimaryButtonClick(id: String) {
    when (repository.delete(id)) {
        AccountDeletionResult.SUCCESS -> {
            events.tryEmit(AccountDeletionViewModel.DeletionSucceededEvent())
            state.value = AccountDeletionViewModel.DeletionState.SUCCESS
        }

        AccountDeletionResult.FAIL -> {
            events.tryEmit(AccountDeletionViewModel.DeletionFailedEvent())
            state.value = AccountDeletionViewModel.DeletionState.FAIL
        }
    }
}
