/*
 * Holds a linear container, its content and several child views. Both getContainer and getRoot
 * return the container, so viewType has no effect on either result.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final LinearLayout container;
    public final LinearLayout content;
    public final View icon;
    public final View label;
    public final View divider;
    public final View badge;
    public final ViewGroup group;
    public final int viewType;

    /**
     * Each argument is stored as given; none of them is checked for null.
     */
    public ContainerBinding(LinearLayout container, LinearLayout content, View icon, View label, View divider, View badge, ViewGroup group, int viewType) {
        this.viewType = viewType;
        this.container = container;
        this.content = content;
        this.icon = icon;
        this.label = label;
        this.divider = divider;
        this.badge = badge;
        this.group = group;
    }

    public final LinearLayout getContainer() {
        return this.container;
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        LinearLayout linearLayout = this.container;
        // The switch has only a default branch, so every viewType value gives the same container.
        switch (i) {
            default:
                return linearLayout;
        }
    }
}
