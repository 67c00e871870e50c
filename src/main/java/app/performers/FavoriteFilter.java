/*
 * Predicate passed to removeAll by ItemsBuilderContinuation in favorites mode, so items for which
 * it returns true are dropped.
 */
package app.performers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

import widgetcollection.CollectionItem;

/**
 * Matches performer cards whose id is not among the favorite ids.
 */
public final class FavoriteFilter extends Lambda implements Function1 {
    public final Set<String> favoriteIds;

    public FavoriteFilter(Set<String> set) {
        super(1);
        this.favoriteIds = set;
    }

    @Override
    public final Object invoke(Object obj) {
        CollectionItem it = (CollectionItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        CollectionItem.Card collectionItem2 = it instanceof CollectionItem.Card ? (CollectionItem.Card) it : null;
        // Any non-card item yields false and is never removed; with favoriteIds {"a"}, card "a"
        // yields false and stays, card "b" yields true and is removed.
        return Boolean.valueOf(collectionItem2 != null ? !this.favoriteIds.contains(collectionItem2.itemId) : false);
    }
}
