/*
 * Implements badge image access by pairing a BadgeStore for drawables with a BadgesRepository and
 * a dispatcher held for downloads. Construction creates the image directory, drawable lookups go
 * straight to the store, and downloads run through a GetBadgesSuspendLambda built around this
 * instance.
 */
package app.badges;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.io.File;

import injection.DiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ConcreteBadgeImageLoader implements BadgeImageLoader {
    public final CoroutineContext coroutineContext;
    public final BadgeStore loader;
    public final BadgesRepository store;

    @Override
    public final Drawable getDrawable(Badge badge) {
        BadgeStore badgeStore = this.loader;
        return badgeStore.getBadgeDrawable(badge);
    }

    @Override
    public final Object downloadImage(String str, Continuation continuation) {
        // The continuation argument is not passed on; the lambda receives only the path and this
        // loader.
        return new GetBadgesSuspendLambda(str, this).invoke();
    }

    public ConcreteBadgeImageLoader(BadgesRepository badgesRepository, BadgeStore badgeStore, kotlinx.coroutines.CoroutineDispatcher coroutineContext, String str) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.store = badgesRepository;
        this.loader = badgeStore;
        this.coroutineContext = coroutineContext;
        new File(str).mkdir();
    }
}
