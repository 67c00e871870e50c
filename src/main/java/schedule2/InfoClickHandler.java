/*
 * Click callback for an action row: when invoked with the clicked View, it only null-checks the
 * view and forwards the row's payload to the adapter's onActionTap function, returning Unit.
 */
package schedule2;

import android.view.View;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfoClickHandler extends Lambda implements Function1 {
    public final ScheduleListAdapter owner;
    public final ScheduleListItem.ActionRow item;

    public InfoClickHandler(ScheduleListAdapter owner, ScheduleListItem.ActionRow item) {
        super(1);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The payload comes from the row captured at construction, not from the view argument.
        this.owner.onActionTap.invoke(item.payload);
        return Unit.INSTANCE;
    }
}
