/*
 * RecyclerView holder using the FrameBinding's root as its item view and keeping the binding for
 * later access to its views.
 */
package timeline;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.FrameBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final FrameBinding binding;

    public ItemViewHolder(FrameBinding frameBinding) {
        super(frameBinding.rootView);
        this.binding = frameBinding;
    }
}
