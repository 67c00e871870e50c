/*
 * Click listener that passes a card to the adapter's onCardClick callback. It captures the adapter
 * and one card item when built, and uses the clicked view only for a null check.
 */
package app.favorites;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardClickAction extends Lambda implements Function1 {
    public final FavoriteListItem.CardItem $card;
    public final FavoriteAdapter this$0;

    public CardClickAction(FavoriteAdapter adapter, FavoriteListItem.CardItem item) {
        super(1);
        this.this$0 = adapter;
        this.$card = item;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        this.this$0.onCardClick.invoke(this.$card);
        return Unit.INSTANCE;
    }
}
