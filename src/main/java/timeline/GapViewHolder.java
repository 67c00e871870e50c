/*
 * RecyclerView holder around a new empty View; only its holder type separates it from the other
 * empty holders.
 */
package timeline;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GapViewHolder extends RecyclerView.ViewHolder {
    public GapViewHolder(Context context) {
        super(new View(context));
    }
}
