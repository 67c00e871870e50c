package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.leap.punkrockbowling.R;

/**
 * Pairs a root with an icon view. Both are supplied by the caller; nothing is looked up or
 * validated.
 */
public final class IconRowBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    public IconRowBinding(@NonNull View rootView, @NonNull AppCompatImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** The icon view, under the name of the full-width image widget, whose image it is. */
    @NonNull
    public AppCompatImageView getFullWidthImageView() {
        return iconView;
    }

    /**
     * Binds a full-width image widget (full_width_widget inflated into root): root with its
     * fullWidthImageView.
     */
    @NonNull
    public static IconRowBinding bind(@NonNull View root) {
        AppCompatImageView imageView = root.findViewById(R.id.fullWidthImageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.fullWidthImageView)));
        }
        return new IconRowBinding(root, imageView);
    }
}
