/*
 * RecyclerView holder wrapping a freshly created, empty View with no content or styling.
 */
package timeline;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BlankViewHolder extends RecyclerView.ViewHolder {
    public BlankViewHolder(Context context) {
        super(new View(context));
    }
}
