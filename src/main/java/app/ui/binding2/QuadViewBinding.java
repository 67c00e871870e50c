package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds four views in corner positions, and getRoot returns the top-left one.
 */
public final class QuadViewBinding implements ViewBinding {
    public final View bottomLeft;
    public final View bottomRight;
    public final View topLeft;
    public final View topRight;

    /**
     * The int argument is not stored.
     */
    public QuadViewBinding(View view, View view2, View view3, View view4, int i) {
        this.topLeft = view;
        this.topRight = view2;
        this.bottomLeft = view3;
        this.bottomRight = view4;
    }

    @Override
    public final View getRoot() {
        return this.topLeft;
    }
}
