/*
 * Click callback for one LocationItem: the clicked View is only null-checked, and the captured
 * item is forwarded to the owning WidgetAdapter's clickListener.
 */
package widgetcollection2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final WidgetAdapter $owner;
    public final WidgetItem.LocationItem $item;

    public ItemClickHandler(WidgetAdapter widgetAdapter, WidgetItem.LocationItem locationItem) {
        super(1);
        this.$owner = widgetAdapter;
        this.$item = locationItem;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.$owner.clickListener.invoke(this.$item);
        // Returns Unit because the Function1 contract needs an object result.
        return Unit.INSTANCE;
    }
}
