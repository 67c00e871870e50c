/*
 * Declares three suspending navigation operations: resetting, restoring, and going to a given
 * route, each completing with Unit through its continuation.
 */
package app.navigation;

import com.allevan.lorroren.navigation.route.Route;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RouteNavigator {
    Object resetNavigation(Continuation<? super Unit> continuation);
    Object restoreNavigation(Continuation<? super Unit> continuation);
    Object navigateToRoute(Route route, Continuation<? super Unit> continuation);
}
