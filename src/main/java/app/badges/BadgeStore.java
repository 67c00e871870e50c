/*
 * Contract for badge storage: reading and replacing the saved badge list, and looking up a badge's
 * drawable.
 */
package app.badges;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

public interface BadgeStore {
    public Drawable getBadgeDrawable(Badge badge);
    public List<Badge> getBadges();
    public void setBadges(List<? extends Badge> list);
}
