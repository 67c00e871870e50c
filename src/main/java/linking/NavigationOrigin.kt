package linking

/**
 * A screen that can open a device linking url itself (the registration screen loads it in place).
 */
interface NavigationOrigin {

    fun launchNavigationOrigin(url: String)
}
