package app.main

import com.allevan.lorroren.navigation.route.Route
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands the route to the main activity: it stays the pending redirection until the activity's
 * root is shown and has navigated to it. True when the route was taken.
 */
fun MutableSharedFlow<Any?>.dispatchRoute(route: Route): Boolean = tryEmit(route)

/**
 * Replaces the pending redirection; null clears it once it has been handled.
 */
fun MutableSharedFlow<Any?>.set(route: Route?) {
    tryEmit(route)
}
