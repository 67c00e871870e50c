/*
 * RecyclerView holder wrapping a new empty View created from the given Context, with no layout
 * parameters set.
 */
package timeline;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(Context context) {
        super(new View(context));
    }
}
