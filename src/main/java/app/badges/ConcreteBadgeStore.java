/*
 * Keeps the badge list in per-scope BadgeSettings and serves badge images from files under
 * rootPath. The list is read and written through the settings' badges delegate, bound to entry 6
 * of the delegated property table, so both accessors share one stored value.
 */
package app.badges;

import android.graphics.drawable.Drawable;

import app.support.AppUtils;

import badges.persist.BadgeSettings;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

import kotlin.reflect.KProperty;

import app.localstorage.LocalStorageResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConcreteBadgeStore implements BadgeStore {
    public final LocalStorageResolver api;
    public final String rootPath;

    @Override
    public final Drawable getBadgeDrawable(Badge badge) {
        Drawable drawable = null;
        // Any failure here, such as a null badge or image URL, is swallowed and the method returns
        // null.
        try {
            String str = this.rootPath;
            String m = badge.getImageUrl();
            Intrinsics.checkNotNullParameter(m, "<this>");
            // Uses the text after the last slash as the file name, or the whole string when there
            // is no slash; for example an image URL ending in "icons/gold.png" loads rootPath +
            // "/gold.png".
            drawable = Drawable.createFromPath(str + "/" + StringsKt.substringAfterLast(m, "/", m));
        } catch (Throwable unused) {
        }
        return drawable;
    }

    @Override
    public final List<Badge> getBadges() {
        BadgeSettings settings = BadgeSettings.of(this.api.scope);
        KProperty<Object>[] properties = BadgeSettings.delegatedProperties;
        return (List) settings.badges.provideDelegate(settings, properties[6]).get();
    }

    @Override
    public final void setBadges(List<? extends Badge> list) {
        Intrinsics.checkNotNullParameter(list, "badges");
        BadgeSettings settings = BadgeSettings.of(this.api.scope);
        KProperty<Object>[] properties = BadgeSettings.delegatedProperties;
        settings.badges.provideDelegate(settings, properties[6]).set(list);
    }

    public ConcreteBadgeStore(LocalStorageResolver localStorageResolver, String str) {
        this.api = localStorageResolver;
        this.rootPath = str;
    }
}
