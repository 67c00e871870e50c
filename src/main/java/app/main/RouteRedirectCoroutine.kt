package app.main

import android.os.Bundle
import com.allevan.lorroren.navigation.route.Route
import kotlin.coroutines.Continuation

class RouteRedirectCoroutine(val activity: KibaMainActivity, continuation: Continuation<*>?) : suspend (Route?) -> Unit {
	override suspend operator fun invoke(route: Route?) {
		// Cleared once handled: a rebuilt root layout alone does not open the last route again.
		if (route == null) return
		activity.routeNavigator.navigateToRoute(route)
		activity.navigationViewModel.redirection.set(null)
		// Now that the route has been handled, we can clean the intent.
		activity.intent.replaceExtras(null as? Bundle)
		// Action and data are cleared too, so the intent no longer carries the route.
		activity.intent.action = ""
		activity.intent.data = null
	}
}
