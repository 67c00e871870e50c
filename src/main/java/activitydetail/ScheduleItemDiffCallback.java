/*
 * Tells a RecyclerView diff which schedule rows are the same row and whether their content
 * changed. A row's identity is its entry's item id, while its content is full equality, so a row
 * whose flags flip keeps its place but is rebound.
 */
package activitydetail;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemDiffCallback extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((ScheduleItemAdapterData) oldItem, (ScheduleItemAdapterData) newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((ScheduleItemAdapterData) oldItem).scheduleItemData.getItemId().longValue() == ((ScheduleItemAdapterData) newItem).scheduleItemData.getItemId().longValue();
    }
}
