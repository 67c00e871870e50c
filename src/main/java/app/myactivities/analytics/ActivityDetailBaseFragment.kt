package app.myactivities.analytics

import app.activities.tagfilter.ActivityDetailViewModel
import com.allevan.event.activity.ActivityDetailLayoutData
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.route.Route
import detail.BaseDetailFragment
import detail.DetailItem
import schedule.ScheduleItemData
import storage.ScheduleDetailStorage

/**
 * The activity detail screen's base: the detail screen under the names the activity detail uses.
 * The screen is named in analytics by [getTitle]; its item is kept in My Activities.
 */
abstract class ActivityDetailBaseFragment(data: ActivityDetailLayoutData?) : BaseDetailFragment<ActivityDetailLayoutData>(data) {

    /** Resolves the route link an activity's schedule item opens. */
    inner class ScreenRoutes {
        fun resolveRoute(screenId: String, parameters: Map<String, String>): Route? =
            this@ActivityDetailBaseFragment.resolveRoute(screenId, parameters)
    }

    val routeResolver: ScreenRoutes = ScreenRoutes()

    abstract fun getTitle(): String

    abstract fun getViewModel(): ActivityDetailViewModel

    abstract fun decodeActivityData(encodedData: String): ActivityDetailLayoutData

    override val screenName: String
        get() = getTitle()

    override fun getStorage(): ScheduleDetailStorage = getViewModel()

    override fun parseLayoutData(encodedData: String): ActivityDetailLayoutData = decodeActivityData(encodedData)

    /** The header: the layout data's image, the place and time line, and the rows' tap. */
    fun setHeader(location: String?, time: String?, onTap: ((ScheduleItemData) -> Unit)?) =
        showHeader(layoutData.image, infoLine(location, time), onTap)

    /** Readies the screen for the activity. */
    fun setupActions() {
        initViews()
        layoutData.title?.let { setTitle(it) }
    }

    fun resetContent() = clearDetail()

    fun showSubtitle(subtitle: String) = setSubtitle(subtitle)

    fun showDetails(item: DetailItem<*>, requestFocus: Boolean) = showDetail(item, requestFocus)

    fun setFavoriteControls(editing: FavoritesEditing, color: Int?, favoriteItem: Boolean, onAddItem: Function0<*>, onRemoveItem: Function0<*>) =
        setFavoriteControl(editing, color, favoriteItem, layoutData.id, { onAddItem.invoke() }, { onRemoveItem.invoke() })

    @Suppress("UNUSED_PARAMETER")
    fun updateHeader(item: DetailItem<*>, location: String?, time: String?, isHappening: Boolean, isPast: Boolean) =
        setHeaderInfo(infoLine(location, time), isHappening)

    private fun infoLine(location: String?, time: String?): String? =
        listOfNotNull(location, time).joinToString(" · ").ifEmpty { null }
}
