package elvetix

import androidx.fragment.app.Fragment

/**
 * Opens the links of the check-in screen (its success page's link).
 */
interface ElvetixPresenter {

    /** Opens the route link [link] from [from]; a link that does not resolve is ignored. */
    fun openLink(link: String, from: Fragment)
}
