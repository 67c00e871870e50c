/*
 * Contract for badge images: a suspending download by string and a synchronous drawable lookup per
 * badge.
 */
package app.badges;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import kotlin.coroutines.Continuation;

public interface BadgeImageLoader {
    public Object downloadImage(String str, Continuation continuation);
    public Drawable getDrawable(Badge badge);
}
