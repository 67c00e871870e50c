package elvetix

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.route.RouteController
import links.LinkResolver

/**
 * The check-in screen's presenter: a link is resolved to a route and navigated to.
 */
class LinkController(
    private val linkResolver: LinkResolver,
    private val routeController: RouteController,
) : ElvetixPresenter {

    override fun openLink(link: String, from: Fragment) {
        val route = linkResolver.resolveRoute(link, null) ?: return
        routeController.navigate(route, from)
    }
}
