package manager

/**
 * Follows the device's registration for the rest of the app.
 */
interface ThuziRegistrationManager {

    /** Whether this project has a registered attendee. */
    fun isRegistered(): Boolean

    /** Called after the device registered or its registration was removed. */
    suspend fun onRegistrationChanged(registered: Boolean)
}
