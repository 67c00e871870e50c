package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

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
}
