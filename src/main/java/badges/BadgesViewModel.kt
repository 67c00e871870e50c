package badges

import androidx.lifecycle.ViewModel
import app.badges.BadgeImageLoader
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The badges screen's data: the attendee's badges under the feature's url (cached ones first,
 * then the fetched ones), each with its downloaded image.
 */
class BadgesViewModel(private val repository: BadgeImageLoader) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    fun getBadges(url: String): Flow<List<BadgeViewData>> = flow {
        val badges = repository.downloadImage(url) as Flow<List<Badge>>
        badges.map { list -> list.map { toViewData(it) } }.collect { emit(it) }
    }

    private fun toViewData(badge: Badge) = BadgeViewData(
        badge.badgeId,
        badge.earnedName,
        badge.earnedDescription,
        badge.isEarned,
        repository.getDrawable(badge),
    )
}
