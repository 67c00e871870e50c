/*
 * RecyclerView holder whose item view is a new, empty ImageView created from the given Context.
 */
package timeline;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(Context context) {
        super(new ImageView(context));
    }
}
