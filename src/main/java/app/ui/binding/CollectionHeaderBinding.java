package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.widgets.ui.header.WidgetCollectionHeaderView;

/**
 * The header view is itself the root, so getRoot returns the WidgetCollectionHeaderView unchanged.
 */
public final class CollectionHeaderBinding implements ViewBinding {
    @NonNull
    public final WidgetCollectionHeaderView rootView;

    public CollectionHeaderBinding(@NonNull WidgetCollectionHeaderView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
