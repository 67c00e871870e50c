package app.localstorage

/**
 * The entries of the user's e-mail map (UserStorage "email"): one per service that asked for an
 * address, stored under [key].
 */
enum class UserProperty(@JvmField val key: String) {
    CALREREL("calrerel"),
    PELVALIA("pelvalia"),
}
