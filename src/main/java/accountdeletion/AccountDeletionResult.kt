package accountdeletion

/** Whether the account deletion API accepted the request. */
enum class AccountDeletionResult {
    SUCCESS,
    FAIL,
}
