/*
 * Click callback for a list entry: when invoked with the clicked View, it null-checks the view and
 * passes only the captured entry's id to the adapter's onItemTap function, returning Unit.
 */
package schedule2;

import android.view.View;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdClickHandler extends Lambda implements Function1 {
    public final ScheduleListAdapter owner;
    public final ScheduleListItem.Entry item;

    public ItemIdClickHandler(ScheduleListAdapter owner, ScheduleListItem.Entry item) {
        super(1);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Only the id from getItemId is passed on, not the entry itself.
        this.owner.onItemTap.invoke(item.getItemId());
        return Unit.INSTANCE;
    }
}
