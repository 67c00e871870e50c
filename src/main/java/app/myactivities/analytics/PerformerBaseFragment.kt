package app.myactivities.analytics

import app.performers.PerformerDetailViewModel
import com.allevan.event.performers.PerformerDetailLayoutData
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.route.Route
import detail.BaseDetailFragment
import detail.DetailItem
import detail.DetailTexts
import schedule.ScheduleItemData

/**
 * The performer detail screen's base: the detail screen under the names the performer detail
 * uses. The screen is named in analytics by [getName]; its item is kept in My Performers.
 */
abstract class PerformerBaseFragment(data: PerformerDetailLayoutData?) : BaseDetailFragment<PerformerDetailLayoutData>(data) {

    /** Resolves the route link a performer's schedule item opens. */
    inner class PerformerRoutes {
        fun resolveRoute(template: String, params: Map<String, String>): Route? =
            this@PerformerBaseFragment.resolveRoute(template, params)
    }

    val routeResolver: PerformerRoutes = PerformerRoutes()

    abstract fun getPerformerViewModel(): PerformerDetailViewModel

    abstract fun getName(): String

    abstract fun getStatusBar(): DefaultColors.StatusBar

    abstract fun decodeData(encodedData: String): PerformerDetailLayoutData

    override val screenName: String
        get() = getName()

    override fun getStorage(): PerformerDetailViewModel = getPerformerViewModel()

    override fun parseLayoutData(encodedData: String): PerformerDetailLayoutData = decodeData(encodedData)

    /**
     * The header: [image] (else the performer's photo) and the rows' tap; [texts] are shown with
     * the details (bindDetails).
     */
    @Suppress("UNUSED_PARAMETER")
    fun setupHeader(texts: DetailTexts, image: String?, onTap: ((ScheduleItemData) -> Unit)?) =
        showHeader(image, null, onTap)

    /** Readies the screen for the performer. */
    fun setupActions() = initViews()

    fun clearDetails() = clearDetail()

    fun showTitle(title: String) = setTitle(title)

    /** Shows the performer: its subtitle (e.g. the genre), then the detail. */
    fun bindItem(item: DetailItem<*>, requestFocus: Boolean) {
        item.subtitle?.let { setSubtitle(it) }
        showDetail(item, requestFocus)
    }

    fun addFavoritesControl(favoritesEditing: FavoritesEditing, inactiveColor: Int?, addShape: Boolean, add: () -> Unit, remove: () -> Unit) =
        setFavoriteControl(favoritesEditing, inactiveColor, addShape, layoutData.performerId, add, remove)

    @Suppress("UNUSED_PARAMETER")
    fun bindDetails(data: DetailItem<*>, texts: DetailTexts, image: String?, showProgressView: Boolean, showTicketing: Boolean) {
        showTexts(data, texts)
        setProgressVisible(false)
    }
}
