/*
 * Holds two views for a button layout, where getRoot returns the primary view whatever viewType
 * is.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding implements ViewBinding {
    public final View primary;
    public final View secondary;
    public final int viewType;

    public ButtonBinding(View view, View view2, int i) {
        this.viewType = i;
        this.primary = view;
        this.secondary = view2;
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        View view = this.primary;
        // With viewType 0 the primary view is returned as a plain View; any other value casts it
        // to MaterialButton, which throws ClassCastException if it is not one.
        switch (i) {
            case 0:
                return view;
            default:
                return (MaterialButton) view;
        }
    }
}
