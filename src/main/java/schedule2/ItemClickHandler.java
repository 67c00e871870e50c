/*
 * Click callback for a list entry: when invoked with the clicked View, it null-checks the view and
 * passes the whole captured entry to the adapter's onToggleTap function, returning Unit.
 */
package schedule2;

import android.view.View;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final ScheduleListAdapter owner;
    public final ScheduleListItem.Entry item;

    public ItemClickHandler(ScheduleListAdapter owner, ScheduleListItem.Entry item) {
        super(1);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The entry captured at construction is forwarded; the view argument plays no further
        // part.
        this.owner.onToggleTap.invoke(item);
        return Unit.INSTANCE;
    }
}
