/*
 * RecyclerView holder base that keeps the item's coroutine jobs so they can be cancelled together.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final ArrayList listeners = new ArrayList();

    public ListItemViewHolder(View view) {
        super(view);
    }

    /**
     * Cancels each job but leaves it in the list; every entry must be a Job or the cast fails.
     */
    public final void clearAll() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Job) it.next()).cancel(null);
        }
    }
}
