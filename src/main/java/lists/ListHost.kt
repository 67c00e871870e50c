package lists

import app.di.get
import app.fragment.base.BaseFragment
import com.allevan.lorroren.lists.ListViewModel
import com.allevan.lorroren.navigation.route.NavigationRouter

/**
 * A list screen (performers, activities, locations): it has a list view model, whose filtering
 * the favourites toggle sets (FavoritesFilterToggle), and opens routes through [router] (e.g. the
 * search link, SearchNavigator). T is the kind of rows it shows.
 */
abstract class ListHost<T>(contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    @JvmField
    val router: Lazy<NavigationRouter> = lazy { get<NavigationRouter>() }

    /** The screen's view model; null before the screen has one. */
    abstract val listViewModel: ListViewModel<*>?
}
