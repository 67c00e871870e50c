/*
 * Click callback for a card. It ignores the clicked view, passes the card captured at construction
 * to the adapter's onItemClick function, and returns Unit.
 */
package widgetcollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function1 {

    public final WidgetCollectionAdapter parent;
    public final CollectionItem.Card item;

    public ItemClickHandler(WidgetCollectionAdapter parent, CollectionItem.Card item) {
        super(1);
        this.parent = parent;
        this.item = item;
    }

    @Override
    public Object invoke(Object view) {
        parent.onItemClick.invoke(item);
        return Unit.INSTANCE;
    }
}
