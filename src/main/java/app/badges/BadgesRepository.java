/*
 * Contract for badge data: fetching by a string and saving a list both suspend and return a Flow
 * emitting badge lists, with saving also taking a force flag.
 */
package app.badges;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface BadgesRepository {
    public Object fetchBadges(String str, Continuation<? super Flow<? extends List<? extends Badge>>> continuation);

    public Object saveBadges(List<? extends Badge> list, boolean force, Continuation<? super Flow<? extends List<? extends Badge>>> continuation);
}
